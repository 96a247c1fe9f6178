/*
 * Sets up logging and Realm at process start and creates the single Analytics and LocalStorage
 * that the static getters share.
 */
package com.zalmelix;

import android.app.Application;

import com.zalmelix.data.LocalStorage;

import io.realm.Realm;
import timber.log.Timber;

public class ZalmeLixApp extends Application {

    private static Analytics analytics;
    private static LocalStorage localStorage;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        // Query reads Realm's default instance, so this must run before any screen is built.
        Realm.init(this);
        analytics = new Analytics();
        localStorage = new LocalStorage(this);
    }

    public static Analytics getAnalytics() {
        return analytics;
    }

    public static LocalStorage getLocalStorage() {
        return localStorage;
    }
}
