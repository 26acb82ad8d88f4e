/*
 * Application entry point that publishes itself as a static singleton, builds the app Theme, then
 * configures Firebase collection and ad setup from GlobalConfig flags.
 */
package com.pelsato.android.utils.app;

import android.app.Application;
import android.util.Log;

import com.github.alex31n.andutils.android.utils.LogHelper;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelsato.android.utils.GlobalConfig;
import com.pelsato.android.utils.Theme;
import com.pelsato.android.utils.ads.AdmobHelper;

public class MyApplication extends Application {

    private final static String TAG = "MyApplication";

    private static MyApplication mInstance;

    private Theme theme;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so that getInstance returns this object to code that runs during the setup
        // below; before onCreate it returns null.
        mInstance = this;
        this.theme = new Theme.Builder(this)
                .build();

        configureFirebase();
        initAdmobAds();

    }

    /**
     * Return singleton instance of application
     */
    public static MyApplication getInstance() {
        return mInstance;
    }

    /**
     * Return theme for application
     *
     * @return theme
     */
    public Theme getAppTheme() {
        return theme;
    }

    /**
     * Configuration for crashlytics and analytics
     */
    private void configureFirebase() {
        // Crashlytics and Analytics follow the same GlobalConfig flag, so both are enabled or
        // disabled together.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(GlobalConfig.isCrashlyticsAnalyticsEnabled());
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(GlobalConfig.isCrashlyticsAnalyticsEnabled());
    }

    private void initAdmobAds() {
        // With ads disabled, MobileAds is not initialized and AdmobHelper.init never runs.
        if (!GlobalConfig.isAdsEnabled()) {
            Log.d(TAG, "initAdmobAds: return");
            return;
        }
        // AdmobHelper.init runs only from this completion callback, so its context stays unset
        // until SDK initialization finishes.
        MobileAds.initialize(this, initializationStatus -> {
            LogHelper.d(TAG, "onInitializationComplete " + initializationStatus.getAdapterStatusMap());
            AdmobHelper.init(this);
        });
    }
}
