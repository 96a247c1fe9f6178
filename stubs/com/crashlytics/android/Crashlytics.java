package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for Crashlytics, which is not served: an exception is written to the log instead of
 * being reported.
 */
public class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }
}
