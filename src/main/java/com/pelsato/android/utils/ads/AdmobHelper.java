/*
 * Holds the app-wide ad setup in static state: init stores the context, registers the test device
 * list with the MobileAds request configuration, and creates the single InterstitialHelper that
 * showInterstitialAds later reuses. The native ad unit id is read from string resources, choosing
 * the test or live id by a GlobalConfig flag. init must run before either the id lookup or showing
 * an ad.
 */
package com.pelsato.android.utils.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.pelsato.android.R;
import com.pelsato.android.utils.GlobalConfig;

import java.util.ArrayList;
import java.util.List;

public class AdmobHelper {

    private static final String TAG = "AdmobHelper";

    private static Context context;
    private static InterstitialHelper interstitialHelper;

    public static void init(Context context) {
        AdmobHelper.context = context;
        configureAdTestDeviceIds();
        // init inerstitial
        interstitialHelper = new InterstitialHelper(context);
    }


    /**
     * Return AdUnitId for native advanced ad according to build config
     */
    public static String getNativeAdvancedAdId() {
        // The context stays null until init runs, so this check stops id lookups made before ad
        // setup.
        if (context == null) {
            throw new RuntimeException(AdmobHelper.class.getName() + " is not initialize. Please initialize first");
        }
        return context.getString(GlobalConfig.isTestAdsEnabled() ? R.string.admob_native_advanced_test_id : R.string.admob_native_advanced_id);
    }


    private static void configureAdTestDeviceIds() {
        List<String> testDeviceIds = new ArrayList<String>() {{
            add("D6F914F55E6FB7C8C8E5D299EA68A18A"); // Lg g5
        }};

        // Set globally, so every later ad request made on a listed device receives test ads.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
    }

    public static void showInterstitialAds(Activity activity) {
        interstitialHelper.showAd(activity);
    }

}
