/*
 * Robolectric tests of the browse screens as reached from the launcher: the per-type pager, the
 * new-chants list, staff picks and the no-chants page. Each test seeds the in-memory Realm before
 * the screen is built, since BrowseFragmentBase copies its items in onCreate. It then reads a list
 * back as chant names through the helpers, which find the pager, the visible page and the names
 * shown.
 */
package com.zalmelix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmelix.ZalmeLixApp;
import com.zalmelix.data.model.Browsable;
import com.zalmelix.data.model.Chant;
import com.zalmelix.data.model.Team;
import com.zalmelix.data.model.Topchant;
import com.zalmelix.team11.R;
import com.zalmelix.ui.MainActivity;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Team 11 owns songs 1 and 2 and team 12 owns song 3, so any list showing Other team song has
     * ignored the team; by release date song 2 is newest.
     */
    private static void putChants() {
        Realm.getDefaultInstance().createAllFromJson(Chant.class, "["
                + "{id:1, name:'Old club song', teamId:11, type:'CLUB', releaseDate:1000},"
                + "{id:2, name:'New players song', teamId:11, type:'PLAYERS', releaseDate:3000},"
                + "{id:3, name:'Other team song', teamId:12, type:'CLUB', releaseDate:2000}]");
    }

    private static ViewPager pager(Fragment pagerFragment) {
        return (ViewPager) pagerFragment.getView().findViewById(R.id.pager);
    }

    /** The page the pager shows: the only child page marked visible to the user. */
    private static Fragment currentPage(Fragment pagerFragment) {
        for (Fragment page : pagerFragment.getChildFragmentManager().getFragments()) {
            // Null entries are skipped, as the child fragment list may hold them; only the
            // selected page has its user-visible hint set.
            if (page != null && page.getUserVisibleHint()) {
                return page;
            }
        }
        throw new AssertionError("no page shown");
    }

    private static List<String> listedNames(Fragment screen) {
        ListAdapter adapter = ((ListView) screen.getView().findViewById(R.id.list)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((Browsable) adapter.getItem(i)).getChant().getName());
        }
        return names;
    }

    @Test
    public void launcherShowsBrowseScreenWithATabPerTypeListingTheTeamsChants() {
        putChants();
        MainActivity activity = Screens.start();
        Fragment browse = Screens.shown(activity);
        assertTrue(browse instanceof TeamChantTypePagerFragment);
        assertEquals("Browse", activity.getTitle());
        ViewPager pager = pager(browse);
        // One tab per ChantType, ALL_CATEGORIES included.
        assertEquals(4, pager.getAdapter().getCount());
        // Page titles follow ChantType order, so index 1 is CLUB.
        assertEquals("CLUB", pager.getAdapter().getPageTitle(1));
        // Tab 0, all categories, lists both team-11 songs in stored order and leaves out team
        // 12's.
        assertEquals(Arrays.asList("Old club song", "New players song"), listedNames(currentPage(browse)));

        pager.setCurrentItem(1);
        assertEquals(Arrays.asList("Old club song"), listedNames(currentPage(browse)));
        // RIVALS has no team-11 song, so its tab shows the no-chants page.
        pager.setCurrentItem(3);
        assertTrue(currentPage(browse) instanceof TeamNoChantsFragment);
    }

    @Test
    public void categoryNameArgumentOpensItsTab() {
        putChants();
        MainActivity activity = Screens.start();
        Bundle args = new Bundle();
        args.putString("category_name", "PLAYERS");
        // Given as an argument before attaching, so the pager must open on PLAYERS, index 2.
        Fragment browse = Fragment.instantiate(activity, TeamChantTypePagerFragment.class.getName(), args);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, browse).commit();
        Screens.shown(activity);
        assertEquals(2, pager(browse).getCurrentItem());
        assertEquals(Arrays.asList("New players song"), listedNames(currentPage(browse)));
    }

    @Test
    public void newChantsListNewestFirstUnderTheTeamsAbbreviation() {
        putChants();
        // Team 11's record supplies the abbreviation T11 for the title.
        Realm.getDefaultInstance().createAllFromJson(Team.class, "[{id:11, name:'Team 11', abbrev:'T11'}]");
        MainActivity activity = Screens.start();
        // Position 4 is TeamNewChantsFragment in MainActivity.SCREENS.
        Fragment screen = Screens.open(activity, 4);
        // Newest first by release date, 3000 then 1000; team 12's song at 2000 stays out.
        assertEquals(Arrays.asList("New players song", "Old club song"), listedNames(screen));
        assertEquals("New T11 chants", activity.getTitle());
    }

    @Test
    public void newChantsWithoutChantsIsReplacedByTheNoChantsPage() {
        // No chants are seeded, so the new-chants screen must swap itself for the no-chants page.
        MainActivity activity = Screens.start();
        Screens.open(activity, 4);
        assertTrue(Screens.shown(activity) instanceof TeamNoChantsFragment);
    }

    @Test
    public void staffPicksListNewestPickFirstWithThePickDate() {
        // Pick dates are one and two days in milliseconds while release dates run the other way,
        // so only sorting by pick date puts Second pick first.
        Realm.getDefaultInstance().createAllFromJson(Topchant.class, "["
                + "{id:1, topchantDate:86400000, chant:{id:1, name:'First pick', teamId:11, releaseDate:5000}},"
                + "{id:2, topchantDate:172800000, chant:{id:2, name:'Second pick', teamId:11, releaseDate:1000}}]");
        // Position 3 is StaffPicksFragment.
        Fragment screen = Screens.open(Screens.start(), 3);
        assertEquals(Arrays.asList("Second pick", "First pick"), listedNames(screen));
        ListView list = (ListView) screen.getView().findViewById(R.id.list);
        // A fresh row from the adapter; its second line must show the pick date, not release date
        // 1000.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(DateFormat.getDateInstance().format(new Date(172800000)),
                ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void noChantsPageShowsProgressUntilSyncedThenButtonsOpenTheirScreens() {
        // No chants and no sync time stored (0), so the page still shows its progress.
        View page = currentPage(Screens.shown(Screens.start())).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_chants_progress).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.no_chants_info_wrapper).getVisibility());

        // Once a sync time is stored, pages built afterwards show the info wrapper instead.
        ZalmeLixApp.getLocalStorage().setTeamChantsSyncedTime(System.currentTimeMillis());
        int[] buttons = {R.id.button_record, R.id.button_cod, R.id.button_new_chants};
        // Parallel to buttons; new chants with no chants falls back to the no-chants page.
        Class<?>[] screens = {RecordChantFragment.class, StaffPicksFragment.class, TeamNoChantsFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh activity for each button, since every click leaves the browse screen.
            MainActivity activity = Screens.start();
            page = currentPage(Screens.shown(activity)).getView();
            assertEquals(View.VISIBLE, page.findViewById(R.id.no_chants_info_wrapper).getVisibility());
            page.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], Screens.shown(activity).getClass());
        }
    }
}
