/*
 * Hosts one screen at a time in the content area, chosen by index through the options menu or a
 * fragment's FragmentCallback, and opens screen 0 on a fresh start. SCREENS and SCREEN_TITLES are
 * parallel: index i gives a screen and its menu label.
 */
package com.zalmelix.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.zalmelix.fragment.RecordChantFragment;
import com.zalmelix.fragment.SettingsFragment;
import com.zalmelix.fragment.StaffPicksFragment;
import com.zalmelix.fragment.TeamChantTypePagerFragment;
import com.zalmelix.fragment.TeamNewChantsFragment;
import com.zalmelix.interf.FragmentCallback;
import com.zalmelix.team11.R;

public class MainActivity extends FragmentActivity implements FragmentCallback {

    private static final Class<?>[] SCREENS = {TeamChantTypePagerFragment.class, RecordChantFragment.class,
            SettingsFragment.class, StaffPicksFragment.class, TeamNewChantsFragment.class};
    private static final int[] SCREEN_TITLES = {R.string.menu_browse, R.string.menu_record,
            R.string.menu_settings, R.string.title_staff_picks, R.string.menu_new_chants};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the shown screen, so replacing it would
        // lose that state.
        if (savedInstanceState == null) {
            onSelectFragment(0);
        }
    }

    @Override
    public void onSelectFragment(int position) {
        // replace drops the current screen; commit runs later on the main looper, not before this
        // returns.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, Fragment.instantiate(this, SCREENS[position].getName()))
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < SCREENS.length; i++) {
            // Item id and order equal the screen index, which onOptionsItemSelected passes
            // straight to onSelectFragment.
            menu.add(Menu.NONE, i, i, SCREEN_TITLES[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onSelectFragment(item.getItemId());
        return true;
    }
}
