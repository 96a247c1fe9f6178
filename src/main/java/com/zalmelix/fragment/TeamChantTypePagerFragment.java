/*
 * Shows team 11's chants in a ViewPager with one tab per ChantType constant, in declaration order.
 * Each page is a TeamChantTypeFragment when the query finds chants of that type, or a
 * TeamNoChantsFragment otherwise. Tab labels are upper-cased and set in a bold bundled font. An
 * optional "category_name" argument chooses the starting page.
 */
package com.zalmelix.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelix.data.model.Browsable;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.interf.ChantList;
import com.zalmelix.team11.R;

import java.util.List;

public class TeamChantTypePagerFragment extends FragmentBase implements ChantList {
    private ViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_team_chants_types, null);
        pager = v.findViewById(R.id.pager);
        pager.setAdapter(new TeamChantListAdapter(getChildFragmentManager()));
        // The tab strip lives inside the pager, so it is looked up from the pager rather than from
        // the root view.
        PagerTabStrip pagerTabStrip = pager.findViewById(R.id.strip);
        pagerTabStrip.setTabIndicatorColorResource(R.color.tabIndicator);

        // Make all font bold
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Lato-Bol.ttf");
        // Only the tab TextViews that exist at this point get the bold font.
        for (int i = 0; i < pagerTabStrip.getChildCount(); i++) {
            View nextChild = pagerTabStrip.getChildAt(i);
            if (nextChild instanceof TextView) {
                TextView textViewToConvert = (TextView) nextChild;
                textViewToConvert.setTypeface(typeface);
            }
        }
        Bundle args = getArguments();
        if (args != null) {
            String chantType = args.getString("category_name", null);
            if (chantType != null) {
                // valueOf throws IllegalArgumentException unless the name matches a ChantType
                // constant exactly.
                ChantType ct = ChantType.valueOf(chantType);
                // Pages follow values() order, so getIndex must equal the constant's position for
                // the matching tab to open.
                pager.setCurrentItem(ct.getIndex());
            }
        }
        return v;
    }
    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(R.string.menu_browse);
    }
    @Override
    public String getPlaylistTitle() {
        return getString(R.string.team_name) + " ZalmeLix";
    }
    private class TeamChantListAdapter extends FragmentPagerAdapter {
        public TeamChantListAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return getString(ChantType.values()[position].getResId()).toUpperCase();
        }
        @Override
        public Fragment getItem(int position) {
            int count;
            Bundle args = new Bundle();
            args.putSerializable("category", ChantType.values()[position]);
            // The page position is passed as "initial_silhouette"; TeamChantTypeFragment reads it
            // but does not otherwise use it in its own code.
            args.putInt("initial_silhouette", position);
            if (ChantType.values()[position] == ChantType.ALL_CATEGORIES) {
                count = query.findByTeam(11).size();
            } else {
                count = query.findByTeamAndType(11, ChantType.values()[position]).size();
            }
            return count > 0 ? TeamChantTypeFragment.instantiate(getActivity(), TeamChantTypeFragment.class.getName(), args) :  new TeamNoChantsFragment();
        }
        @Override
        public int getCount() {
            return ChantType.values().length;
        }
    }

    /**
     * The pager keeps no chant list of its own, so it returns null; each page supplies its own
     * list.
     */
    @Override
    public List<? extends Browsable> getChantList() {
        return null;
    }

}
