// Stand-in for com.github.alex31n.andutils.android.utils.AlertDialogUtils (andutils, not served here).
package com.github.alex31n.andutils.android.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogUtils {
    /** Shows a dialog with title, message and an OK button that closes it. */
    public static AlertDialog show(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
