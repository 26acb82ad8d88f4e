/*
 * Activity base that loads the app theme, tracks network availability in an observable flag and
 * shows a modal progress dialog. The network callback is registered in onResume and removed in
 * onPause. The flag therefore follows connectivity only while the activity is in the foreground
 * and keeps its last value otherwise. showProgressDialog must be called before
 * dismissProgressDialog.
 */
package com.pelsato.android.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;

import com.pelsato.android.utils.NetworkManager;
import com.pelsato.android.utils.ProgressDialog;
import com.pelsato.android.utils.Theme;
import com.pelsato.android.utils.app.MyApplication;

public abstract class IBaseActivity extends AppCompatActivity {
    public final String TAG = getClass().getSimpleName();
    NetworkManager networkManager;
    Theme theme;
    /**
     * False until the first network callback sets it; the data-binding subclass binds this object,
     * so the layout follows later changes.
     */
    ObservableBoolean isNetworkAvailable = new ObservableBoolean();
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // create network manager
        networkManager = NetworkManager.newInstance(this);
        // load app theme
        theme = MyApplication.getInstance().getAppTheme();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // when activity on resume so we attach listener to network manager
        networkManager.registerNetworkCallback(isNetworkAvailable::set);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // on pause we delete our listener
        networkManager.unregisterNetworkCallback();
    }

    public Theme getAppTheme() {
        return theme;
    }

    public void showProgressDialog() {
        // A new dialog is created on each call, and the field keeps only the latest one.
        dialog = new ProgressDialog();
        // Not cancelable, so back presses and outside touches leave it open; only
        // dismissProgressDialog closes it.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "progress_dialog");
    }

    public void dismissProgressDialog() {
        // Calling dismiss before any show fails with this RuntimeException rather than a null
        // dereference.
        if (dialog == null)
            throw new RuntimeException("You must be initialize dialog before calling dismiss");
        dialog.dismiss();
    }
}
