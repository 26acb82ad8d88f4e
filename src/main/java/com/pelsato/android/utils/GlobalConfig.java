/*
 * Fixed app switches held in private static fields with getters and no setters, so they change
 * only by editing this class.
 */
package com.pelsato.android.utils;

public class GlobalConfig {

    private static boolean CRASHLYTICS_ANALYTICS_ENABLED = true;

    private static boolean ADS_ENABLED = false;
    private static boolean TEST_ADS_ENABLED = true;

    /**
     * WALLPAPER makes LayoutManagerHelper.getLayoutManager return a plain grid with one extra
     * column; IMAGE selects the patterned grids.
     */
    private static AppType APP_TYPE = AppType.WALLPAPER;

    public enum AppType {IMAGE, WALLPAPER}


    public static boolean isCrashlyticsAnalyticsEnabled() {
        return CRASHLYTICS_ANALYTICS_ENABLED;
    }

    public static boolean isAdsEnabled() {
        return ADS_ENABLED;
    }

    public static boolean isTestAdsEnabled() {
        return TEST_ADS_ENABLED;
    }

    public static AppType getAppType() {
        return APP_TYPE;
    }
}
