// Stand-in for com.github.alex31n.andutils.android.ViewHelper (andutils, not served here).
package com.github.alex31n.andutils.android;

import android.view.View;

public class ViewHelper {
    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Hides the view and frees its space (GONE). */
    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }
}
