/*
 * Subclasses give the items and title through ChantList and may swap the adapter or the
 * empty-state text. The base inflates a ListView with an empty view and fills it from the copied
 * list. Once the view exists, it either sets the title or runs the empty handling.
 */
package com.zalmelix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmelix.adapter.ChantsAdapterBase;
import com.zalmelix.data.model.Browsable;
import com.zalmelix.interf.ChantList;
import com.zalmelix.team11.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the chants of getChantList(), read once in onCreate, under getPlaylistTitle(). An empty
 * list calls onDataEmpty() once the view exists.
 */
public abstract class BrowseFragmentBase extends FragmentBase implements ChantList {

    private List<Browsable> chants;

    public abstract boolean isWholeListFreePlay();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copied, so later changes to the source list never reach the adapter; copying also lets a
        // list of any Browsable subtype be stored.
        chants = new ArrayList<Browsable>(getChantList());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browse, container, false);
        ListView list = view.findViewById(R.id.list);
        // With no items the ListView hides and this empty view shows instead.
        list.setEmptyView(view.findViewById(R.id.empty));
        list.setAdapter(getChantsAdapter(chants));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no items the activity title is left as it was.
        if (chants.isEmpty()) {
            onDataEmpty();
        } else {
            getActivity().setTitle(getPlaylistTitle());
        }
    }

    protected ChantsAdapterBase getChantsAdapter(List<Browsable> chantList) {
        return new ChantsAdapterBase(getActivity(), chantList);
    }

    protected void onDataEmpty() {
        ((TextView) getView().findViewById(R.id.empty)).setText(getMessageEmptyText());
    }

    protected String getMessageEmptyText() {
        return getString(R.string.message_no_chants);
    }
}
