/*
 * Info screen with six rows. One onClick sends each row, by view id, to an action: a confirmed
 * cache clear, an email chooser for feedback, or one of four pages shown in WebViewActivity from a
 * URL constant. Confirming the cache dialog starts ClearGlideCache and calls
 * RetrofitHelper.destroyRetrofit right away, without waiting for the task. The task clears Glide's
 * memory cache on the main thread in onPreExecute and its disk cache in doInBackground. A progress
 * dialog stays up between these two steps until onPostExecute.
 */
package com.pelsato.android.ui.info;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.dorritec.vividdialog.DialogInterface;
import com.dorritec.vividdialog.VividStandardDialog;
import com.pelsato.android.R;
import com.pelsato.android.data.http.RetrofitHelper;
import com.pelsato.android.databinding.ActivityInfoBinding;
import com.pelsato.android.ui.base.DataBindingBaseActivity;
import com.pelsato.android.ui.webview.WebViewActivity;
import com.pelsato.android.utils.Constants;
import com.pelsato.android.utils.app.glide.GlideApp;

import es.dmoral.toasty.Toasty;

public class InfoActivity extends DataBindingBaseActivity<ActivityInfoBinding> implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each row is an included layout, so the listener sits on its root view, and that view's
        // id is what the switch in onClick matches.
        binding.btnCache.getRoot().setOnClickListener(this);
        binding.btnFeedback.getRoot().setOnClickListener(this);
        binding.btnUpload.getRoot().setOnClickListener(this);
        binding.btnTos.getRoot().setOnClickListener(this);
        binding.btnPrivacyPolicy.getRoot().setOnClickListener(this);
        binding.btnOsLicense.getRoot().setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_info;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.btn_cache:
                clearCache();
                break;
            case R.id.btn_feedback:
                sendFeedback();
                break;
            case R.id.btn_upload:
                uploadPhotoHelp();
                break;
            case R.id.btn_tos:
                termsOfService();
                break;
            case R.id.btn_privacy_policy:
                privacyPolicy();
                break;
            case R.id.btn_os_license:
                OpenSourceLicenses();
                break;
        }
    }

    private void clearCache() {
        new VividStandardDialog.Builder(this)
                .setThemeType(VividStandardDialog.ThemeType.INFORMATION)
                .setHeaderText(getString(R.string.cache_clean_dialog_title))
                .setMessage(getString(R.string.cache_clean_dialog_message))
                .setNegativeButton(getString(R.string.cache_clean_dialog_negative_button), null)
                .setPositiveButton(getString(R.string.cache_clean_dialog_positive_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The task is started first, but destroyRetrofit runs at once on the main
                        // thread rather than after the disk clear.
                        new ClearGlideCache().execute();
                        RetrofitHelper.destroyRetrofit();
                    }
                })
                .build()
                .show();
    }

    private void sendFeedback() {
        // ACTION_SENDTO with a mailto URI limits the targets to email apps, and the chooser lets
        // the user pick one.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Constants.PELSATO_SUPPORT_EMAIL));
        startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }

    private void uploadPhotoHelp() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(Constants.EXTRA_URL, Constants.PELSATO_HELP_UPLOAD_PHOTO);
        startActivity(intent);
    }

    private void termsOfService() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(Constants.EXTRA_URL, Constants.PELSATO_TERMS);
        startActivity(intent);
    }

    private void privacyPolicy() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(Constants.EXTRA_URL, Constants.PELSATO_PRIVACY_POLICY);
        startActivity(intent);
    }

    private void OpenSourceLicenses() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(Constants.EXTRA_URL, Constants.PELSATO_OS_LICENSE);
        startActivity(intent);
    }

    /**
     * Inner class, so it can reach the activity's progress dialog helpers and its context.
     */
    class ClearGlideCache extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
            // Glide requires memory clearing on the main thread, which is why it runs here and not
            // in doInBackground.
            GlideApp.get(getApplicationContext()).clearMemory();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // wait(1000) on the task's own monitor pauses the background thread for up to about
            // one second. An interruption is ignored and the clear still runs.
            synchronized (this) {
                try {
                    this.wait(1000);
                } catch (InterruptedException e) {
                }
            }

            // Disk clearing has to run off the main thread, which doInBackground provides.
            GlideApp.get(getApplicationContext()).clearDiskCache();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after the disk clear, closing the dialog opened in
            // onPreExecute before the toast.
            dismissProgressDialog();
            Toasty.success(InfoActivity.this, "Cache cleaned").show();
        }
    }
}
