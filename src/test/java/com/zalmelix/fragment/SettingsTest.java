/*
 * Checks that settings saved on the settings screen come back when a new MainActivity opens it,
 * since LocalStorage keeps them in the application's shared preferences.
 */
package com.zalmelix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalmelix.team11.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void savedSettingsShowWhenTheAppStartsAgain() {
        // Position 2 is SettingsFragment; its version line reads the package's versionName.
        View view = Screens.open(Screens.start(), 2).getView();
        assertEquals("Version 1.0", ((TextView) view.findViewById(R.id.settings_appversion)).getText().toString());
        ((CheckBox) view.findViewById(R.id.cbNewsAlerts)).setChecked(true);
        ((CheckBox) view.findViewById(R.id.cbStaffPicksAlerts)).setChecked(true);
        ((TextView) view.findViewById(R.id.etAccount)).setText("fan@example.com");
        // Save writes all four boxes, storing blog and team-chant alerts as false.
        view.findViewById(R.id.btnSave).performClick();
        assertEquals("Settings saved.", ShadowToast.getTextOfLatestToast());

        // A second activity in the same test shares the application's preferences, so the saved
        // values load back.
        view = Screens.open(Screens.start(), 2).getView();
        assertFalse(((CheckBox) view.findViewById(R.id.cbBlogAlerts)).isChecked());
        assertFalse(((CheckBox) view.findViewById(R.id.cbMyTeamChantAlerts)).isChecked());
        assertTrue(((CheckBox) view.findViewById(R.id.cbNewsAlerts)).isChecked());
        assertTrue(((CheckBox) view.findViewById(R.id.cbStaffPicksAlerts)).isChecked());
        assertEquals("fan@example.com", ((TextView) view.findViewById(R.id.etAccount)).getText().toString());
    }
}
