/*
 * Supplies BrowseFragmentBase with the staff-pick list: every Topchant, newest first by its
 * topchant date, shown through StaffPicksAdapter.
 */
package com.zalmelix.fragment;

import com.zalmelix.adapter.ChantsAdapterBase;
import com.zalmelix.adapter.StaffPicksAdapter;
import com.zalmelix.data.model.Browsable;
import com.zalmelix.data.model.Topchant;
import com.zalmelix.interf.ChantList;
import com.zalmelix.team11.R;

import java.util.List;

public class StaffPicksFragment extends BrowseFragmentBase implements ChantList {

    @Override
    public List<Topchant> getChantList() {
        return query.listAllTopchantSortedByTopchantDateDesc();
    }

    @Override
    public boolean isWholeListFreePlay() {
        // Every entry in this list may be played for free, unlike the team chant lists.
        return true;
    }

    @Override
    protected ChantsAdapterBase getChantsAdapter(List<Browsable> chantList) {
        return new StaffPicksAdapter(getActivity(), chantList);
    }

    @Override
    public String getPlaylistTitle() {
        return getString(R.string.title_staff_picks);
    }
}
