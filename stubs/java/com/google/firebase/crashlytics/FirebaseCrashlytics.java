// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics, a crash
// reporting service not rebuilt here): keeps the collection switch; nothing is reported.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics sInstance = new FirebaseCrashlytics();
    private boolean collectionEnabled = true;

    public static FirebaseCrashlytics getInstance() {
        return sInstance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.i("FirebaseCrashlytics", "collection " + (enabled ? "on" : "off") + " (local stand-in, nothing is sent)");
    }
}
