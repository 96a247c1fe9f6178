/*
 * Keeps small app settings in the private local_storage preferences: the last team-chant sync
 * time, an on/off flag per alert key and an account string.
 */
package com.zalmelix.data;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalStorage {

    private final SharedPreferences prefs;

    public LocalStorage(Context context) {
        prefs = context.getSharedPreferences("local_storage", Context.MODE_PRIVATE);
    }

    /**
     * 0 until a sync of the team's chants has stored its time.
     */
    public long getTeamChantsSyncedTime() {
        return prefs.getLong("team_chants_synced_time", 0L);
    }

    public void setTeamChantsSyncedTime(long time) {
        // apply makes the value readable at once and writes it to disk in the background.
        prefs.edit().putLong("team_chants_synced_time", time).apply();
    }

    /**
     * The alert name is itself the key; a key never set reads as off.
     */
    public boolean isAlertOn(String alert) {
        return prefs.getBoolean(alert, false);
    }

    public void setAlertOn(String alert, boolean on) {
        prefs.edit().putBoolean(alert, on).apply();
    }

    public String getAccount() {
        return prefs.getString("account", "");
    }

    public void setAccount(String account) {
        prefs.edit().putString("account", account).apply();
    }
}
