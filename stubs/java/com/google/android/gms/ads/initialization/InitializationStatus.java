// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads, not rebuilt).
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

/** Result of MobileAds.initialize: no mediation adapters, so the map is empty. */
public class InitializationStatus {
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
