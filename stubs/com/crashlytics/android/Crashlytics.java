package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for Crashlytics, which is not served: exceptions go to the log.
 */
public class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }
}
