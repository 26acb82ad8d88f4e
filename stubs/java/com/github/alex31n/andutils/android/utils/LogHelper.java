// Stand-in for com.github.alex31n.andutils.android.utils.LogHelper (andutils, not served here).
package com.github.alex31n.andutils.android.utils;

import android.util.Log;

/** Writes to the Android log. */
public class LogHelper {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
