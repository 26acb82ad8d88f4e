/*
 * Downloads one image whose URL arrives in the launch intent, shows byte progress, and saves the
 * image as a JPEG in the shared Pictures folder. onCreate reads the URL and initView shows the
 * downloading text and starts downloadPhoto, which registers a progress listener keyed by the URL
 * with ProgressAppGlideModule and then loads a Bitmap through Glide. On success the listener is
 * forgotten and saveBitmap writes the file through MediaStore on API 29 and above or by file path
 * below that; on failure the listener is forgotten and the error state is shown.
 * successInformation is where the text, color, progress bar and toast switch to their final state.
 */
package com.pelsato.android.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.alex31n.andutils.android.utils.LogHelper;
import com.pelsato.android.R;
import com.pelsato.android.databinding.ActivityDownloadBinding;
import com.pelsato.android.ui.base.DataBindingBaseActivity;
import com.pelsato.android.utils.Constants;
import com.pelsato.android.utils.app.glide.GlideApp;
import com.pelsato.android.utils.app.glide.ProgressAppGlideModule;

import es.dmoral.toasty.Toasty;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.Objects;

public class DownloadActivity extends DataBindingBaseActivity<ActivityDownloadBinding> {

    /**
     * Stays null when the intent has no EXTRA_URL; downloadPhoto still runs with that value.
     */
    String fileUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            if (getIntent().hasExtra(Constants.EXTRA_URL)) {
                fileUrl = getIntent().getStringExtra(Constants.EXTRA_URL);
            }
        }
        initView();
    }

    private void initView() {
        binding.setText(getString(R.string.downloading_message));
        downloadPhoto();
    }

    /**
     * The listener is registered before the Glide load starts so progress from the first bytes
     * reaches updateProgress; the same URL string serves as the key later passed to forget.
     */
    private void downloadPhoto() {
        //Set listener to estimate a download progress
        ProgressAppGlideModule.expect(fileUrl, new ProgressAppGlideModule.UIonProgressListener() {
            @Override
            public float getGranularityPercentage() {
                return 1.0f; //updating progress only for every 1% of progress
            }

            @Override
            public void onProgress(long bytesRead, long expectedLength) {
                updateProgress(bytesRead, expectedLength);
            }
        });

        // CustomTarget has no view, so the Bitmap is handed to saveBitmap instead of being
        // displayed.
        GlideApp.with(this)
                .asBitmap()
                .load(fileUrl)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Log.d(TAG, "onResourceReady: " + resource.getWidth());
                        // Unregisters the listener keyed by this URL; the failure callback does
                        // the same, so neither outcome leaves it registered.
                        ProgressAppGlideModule.forget(fileUrl);
                        saveBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // The Bitmap is used only during the synchronous saveBitmap call, so
                        // nothing is held that needs releasing here.
                        Log.d(TAG, "onLoadCleared: ");
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Log.d(TAG, "onLoadFailed: ");
                        //show failed
                        ProgressAppGlideModule.forget(fileUrl);
                        successInformation(false, getString(R.string.download_failed_message));
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    private void updateProgress(long bytesRead, long lengthBytes) {
        float progress = 0;

        // An unknown or zero length leaves progress at 0 and avoids dividing by zero.
        if (bytesRead > 0 && lengthBytes > 0) {
            // The long division runs before the float cast, so progress moves in whole percents:
            // 512 of 2048 bytes gives 100*512/2048 = 25; multiplying by 100 first keeps partial
            // downloads from truncating to 0.
            progress = (float) (100 * bytesRead / lengthBytes);
        }
        binding.progressBar.setValue(progress);
    }

    private void saveBitmap(final @NonNull Bitmap bitmap) {
        binding.setText(getString(R.string.saving_file));

        // The name is the current epoch time in milliseconds plus .jpg, so saves made in different
        // milliseconds get distinct names.
        String filename = new Date().getTime() + ".jpg";
        OutputStream fos = null;
        // Declared outside the try so the catch can delete the MediaStore row when a later step
        // throws.
        Uri imageUri = null;

        try {

            // for 29 API or above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.TITLE, filename);
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                // IS_PENDING=1 keeps the new row hidden from other apps while its bytes are
                // written; it is reset to 0 only after the JPEG is complete.
                contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                // requireNonNull turns a failed insert into an exception, which the catch turns
                // into the failure state.
                fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                // Quality 100 is the highest JPEG quality; a false result from compress becomes an
                // IOException so the catch path runs.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos))
                    throw new IOException("JPEG not written");
                // Closed before IS_PENDING is cleared so the file is complete when it becomes
                // visible.
                fos.close();

                contentValues.clear();
                contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
                resolver.update(imageUri, contentValues, null, null);

                successInformation(true, getString(R.string.file_save_at_location, "\"Storage/" + Environment.DIRECTORY_PICTURES + "\""));

            } else {
                // Below API 29 the file is written by path into a subfolder named after the app
                // under the public Pictures directory.
                String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + getString(R.string.app_name);
                LogHelper.d(TAG, "saveBitmap: " + imagesDir);
                java.io.File file = new java.io.File(imagesDir, filename);
                java.io.File parent = file.getParentFile();
                // The mkdirs result goes unchecked; if the folder still does not exist, the
                // FileOutputStream constructor throws and the catch reports failure.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }

                fos = new FileOutputStream(file);
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos))
                    throw new IOException("JPEG not written");

                // On this path the stream is closed only by the finally block, after success has
                // already been shown.
                successInformation(true, getString(R.string.file_save_at_location, "\"" + imagesDir + "\""));

            }

            LogHelper.d(TAG, "File Saved!");

        } catch (Exception e) {
            Log.e(TAG, "saveBitmap error: ", e);
            // The hidden entry of a failed save is removed.
            if (imageUri != null) getContentResolver().delete(imageUri, null, null);
            // Uses the empty-text overload, so the status line is cleared instead of showing a
            // message.
            successInformation(false);
        } finally {
            // Any close error is ignored; the outcome already shown stays as it is.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private void successInformation(boolean isSuccess) {
        successInformation(isSuccess, "");
    }

    /**
     * Any exception from the views or toasts is swallowed, so a problem here never reaches the
     * Glide callback or saveBitmap.
     */
    private void successInformation(boolean isSuccess, String text) {
        try {
            binding.setText(text);
            if (isSuccess) {
                binding.progressBar.setValue(100);
                binding.text.setTextColor(Color.GREEN);
                // The toast always uses the fixed success or failure string; text only sets the
                // bound label.
                Toasty.success(this, R.string.download_success_message).show();
            } else {
                binding.text.setTextColor(Color.RED);
                Toasty.error(this, R.string.download_failed_message).show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_download;
    }
}
