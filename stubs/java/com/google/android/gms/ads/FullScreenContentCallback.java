// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads, not rebuilt).
package com.google.android.gms.ads;

/** Told what happens to a shown full-screen ad; never called here, as no ad is served. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
