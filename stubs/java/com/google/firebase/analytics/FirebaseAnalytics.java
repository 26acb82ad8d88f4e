// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, a tracking
// service not rebuilt here): keeps the collection switch and writes events to the local log only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics sInstance;
    private boolean collectionEnabled = true;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Logs the event locally while collection is on; nothing is sent anywhere. */
    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            Log.i(TAG, "event " + name + " " + params);
        }
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
    }
}
