/*
 * Declares a callback that reports either success or failure and carries no data.
 */
package com.pelsato.android.utils;

public interface SimpleListener {
    void onSuccess();

    void onFailed();
}
