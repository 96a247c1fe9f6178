/*
 * Logs each event as one Timber info line naming its category, action and label.
 */
package com.zalmelix;

import timber.log.Timber;

/**
 * No analytics service exists here: each event is written to the log.
 */
public class Analytics {

    public void trackEvent(String category, String action, String label) {
        Timber.i("Event category=%s action=%s label=%s", category, action, label);
    }
}
