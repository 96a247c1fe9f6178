/*
 * Lists team 11's chants sorted by releaseDate, newest first. When the list comes back empty, this
 * fragment replaces itself with TeamNoChantsFragment in its parent container.
 */
package com.zalmelix.fragment;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.zalmelix.data.model.Chant;
import com.zalmelix.team11.R;

import io.realm.Sort;

import java.util.List;

public class TeamNewChantsFragment extends BrowseFragmentBase {

    @Override
    public boolean isWholeListFreePlay() {
        return false;
    }

    @Override
    protected void onDataEmpty() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction tr = fragmentManager.beginTransaction();
        // The container ID comes from the parent of this fragment's view, so the view must already
        // be attached. commitAllowingStateLoss lets the swap run even after state is saved, and in
        // that case the swap is not restored.
        tr.replace(((ViewGroup)getView().getParent()).getId(), TeamNoChantsFragment.instantiate(getActivity(), TeamNoChantsFragment.class.getName()));
        tr.commitAllowingStateLoss();
    }

    @Override
    public List<Chant> getChantList() {
        return query.findByTeam(11, "releaseDate", Sort.DESCENDING);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public String getPlaylistTitle() {
        // The title string is filled with the abbreviation of team 11.
        return getString(R.string.title_team_new_chants, query.findTeamById(11).getAbbrev());
    }
}
