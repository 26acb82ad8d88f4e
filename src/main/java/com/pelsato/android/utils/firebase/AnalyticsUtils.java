/*
 * Reports an image download to Firebase Analytics as a "download_content" event with content type
 * "image", unless the global config switch turns analytics off.
 */
package com.pelsato.android.utils.firebase;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelsato.android.utils.GlobalConfig;
import com.pelsato.android.utils.app.MyApplication;

public class AnalyticsUtils {
    private static final String TAG = "AnalyticsUtils";
    /**
     * Fetched once, when the class is first loaded, so the application instance must already exist
     * by then.
     */
    private static FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getInstance());

    public static void logDownloadImageEvent(){
        if(!GlobalConfig.isCrashlyticsAnalyticsEnabled()) return;
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent("download_content", bundle);
    }
}
