// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads, not rebuilt: no ad is served).
package com.google.android.gms.ads;

/** Why an ad load failed; here always because no ad is served. */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
