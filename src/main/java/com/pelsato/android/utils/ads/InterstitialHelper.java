/*
 * Keeps at most one loaded interstitial ad and loads a new one after each use. The constructor
 * starts a load when ads are enabled. The load callback stores the ad in mInterstitialAd and
 * attaches contentCallback. That callback clears the field once the ad shows, and starts the next
 * load when the ad is dismissed or fails to show. showAd shows the stored ad; if none is loaded
 * yet, it starts a load and shows nothing on that call.
 */
package com.pelsato.android.utils.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.github.alex31n.andutils.android.utils.LogHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pelsato.android.R;
import com.pelsato.android.utils.GlobalConfig;

public class InterstitialHelper {

    private static final String TAG = "InterstitialHelper";

    private InterstitialAd mInterstitialAd;
    /**
     * Built once and reused for every load, including the reloads triggered by contentCallback.
     */
    private AdRequest adRequest = new AdRequest.Builder().build();
    Context context;

    public InterstitialHelper(Context appContext) {
        this.context = appContext;
        init();
    }

    private void init() {
        if (!GlobalConfig.isAdsEnabled()) {
            return;
        }
        // Skipped when ads are disabled, so no network load happens and mInterstitialAd stays
        // null.
        loadAd();
    }

    public String getIntertitialAdUnitId() {
        if (context == null) {
            throw new RuntimeException(AdmobHelper.class.getName() + " is not initialize. Please initialize first");
        }
        return context.getString(GlobalConfig.isTestAdsEnabled() ? R.string.admob_interstitial_test_id : R.string.admob_interstitial_id);
    }

    private void loadAd() {
        // Loading is asynchronous, so until onAdLoaded fires, showAd finds null and starts another
        // load.
        InterstitialAd.load(context, getIntertitialAdUnitId(), adRequest, new InterstitialAdLoadCallback() {
                  @Override
                  public void onAdLoaded(InterstitialAd interstitialAd) {
                      // The mInterstitialAd reference will be null until
                      // an ad is loaded.
                      mInterstitialAd = interstitialAd;
                      Log.i(TAG, "onAdLoaded");
                      interstitialAd.setFullScreenContentCallback(contentCallback);
                  }

                  @Override
                  public void onAdFailedToLoad(LoadAdError loadAdError) {
                      // Handle the error
                      Log.i(TAG, loadAdError.getMessage());
                      // Clearing the field here makes the next showAd call retry the load.
                      mInterstitialAd = null;
                  }
              }
        );
    }

    FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            // Called when fullscreen content is dismissed.
            Log.d(TAG, "The ad was dismissed.");
            loadAd();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // Called when fullscreen content failed to show.
            Log.d(TAG, "The ad failed to show.");
            loadAd();
        }

        // An interstitial object is shown once, so the reference is dropped as soon as it appears;
        // the next load waits until the ad is dismissed.
        @Override
        public void onAdShowedFullScreenContent() {
            // Called when fullscreen content is shown.
            mInterstitialAd = null;
            Log.d(TAG, "The ad was shown.");
        }
    };

    public  void showAd(Activity fromActivity) {
        // Mirrors the check in init: with ads disabled, nothing is shown and no load starts.
        if (!GlobalConfig.isAdsEnabled()) {
            return;
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.show(fromActivity);
        } else {
            LogHelper.d(TAG, "The interstitial wasn't loaded yet.");
            loadAd();
        }
    }
}
