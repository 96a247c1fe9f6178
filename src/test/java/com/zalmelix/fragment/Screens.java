/*
 * Test helpers that build MainActivity through its full lifecycle, return the fragment in the
 * content area once pending work has run, and open a screen by clicking its menu item.
 */
package com.zalmelix.fragment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.zalmelix.ui.MainActivity;

import org.robolectric.Robolectric;

/** Starts the app's launcher activity and opens its screens through its menu. */
class Screens {

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Fragment shown(MainActivity activity) {
        // Idling runs the queued fragment commit, which has not happened until then.
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static Fragment open(MainActivity activity, int menuPosition) {
        // Clicks the item whose id is the position, which MainActivity maps to SCREENS[position].
        shadowOf(activity).clickMenuItem(menuPosition);
        return shown(activity);
    }
}
