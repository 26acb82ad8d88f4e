/*
 * Dialog fragment that downloads one image URL with Glide, shows byte progress in a data-bound bar
 * and writes the image as a JPEG into an app folder under Pictures. onCreate reads the message and
 * URL from the arguments, and onCreateView inflates the binding. onActivityCreated then registers
 * a progress listener for the URL and starts the load. On success, saveBitmap stores the file
 * through MediaStore on Android 10 and later, or as a plain file before that. Success and failure
 * both go through dismissDialog, which shows the result, waits one second, shows a toast and
 * closes the dialog.
 */
package com.pelsato.android.ui.common.download_dialog;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.alex31n.andutils.android.utils.LogHelper;
import com.pelsato.android.R;
import com.pelsato.android.databinding.FragmentDownloadFragmentBinding;
import com.pelsato.android.utils.ads.AdmobHelper;
import com.pelsato.android.utils.app.glide.GlideApp;
import com.pelsato.android.utils.app.glide.ProgressAppGlideModule;
import com.pelsato.android.utils.firebase.AnalyticsUtils;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.Objects;

/**
 * Dialog that downloads an image, shows the progress and saves it to the pictures folder.
 */
public class DownloadFragmentFragment extends DialogFragment {

    private static final String TAG = "DownloadFragmentFragmen";
    private static final String ARG_URL = "arg_url";
    private static final String ARG_MESSAGE = "arg_message";
    /**
     * Milliseconds the final message stays visible before the toast and dismissal.
     */
    private static final long DISMISS_DELAY = 1000L;
    /**
     * Set in onCreateView and used by every later callback that updates the dialog, so those
     * callbacks rely on the view existing.
     */
    FragmentDownloadFragmentBinding binding;
    private String message;
    /**
     * Stays null if the fragment has no arguments, since onCreate reads them only when present.
     */
    private String url;

    /**
     * Required Empty public constructor
     */
    public DownloadFragmentFragment() {
    }

    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     *
     * @param message message to show
     * @param url     url of image
     * @return new instance of this fragment
     */
    public static DownloadFragmentFragment newInstance(String message, String url) {
        DownloadFragmentFragment fragment = new DownloadFragmentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Omits the message, so onCreate falls back to the default download message.
     */
    public static DownloadFragmentFragment newInstance(String url) {
        DownloadFragmentFragment fragment = new DownloadFragmentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString with a default also returns the default when the stored value is
            // null, so newInstance(null, url) shows the default message too.
            message = getArguments().getString(ARG_MESSAGE, getString(R.string.download_dialog_message_download));
            url = getArguments().getString(ARG_URL);
        }
        // The style must be set here, before onCreateDialog builds the dialog, for it to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_DownloadDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_download_fragment, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the binding from reacting to further changes once the fragment is destroyed.
        binding.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the binding exists for the message and for the progress
        // callbacks registered below.
        binding.setMessage(message);

        // listen for the download progress of this url
        ProgressAppGlideModule.expect(url, new ProgressAppGlideModule.UIonProgressListener() {
            @Override
            public void onProgress(long bytesRead, long expectedLength) {
                // Passes raw byte counts on; updateProgress turns them into a percentage and a
                // size text.
                updateProgress(bytesRead, expectedLength);
            }

            @Override
            public float getGranularityPercentage() {
                return 1.0f;
            }
        });

        // load the image as a bitmap via Glide and save it

        GlideApp.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Log.d(TAG, "onResourceReady: " + resource.getWidth());
                        // The URL's progress registration is released both here and in
                        // onLoadFailed, the two end points of the load.
                        ProgressAppGlideModule.forget(url);
                        // Glide delivers this callback on the main thread, so compressing and
                        // writing the file run there too.
                        saveBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        Log.d(TAG, "onLoadCleared: ");
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Log.d(TAG, "onLoadFailed: ");
                        ProgressAppGlideModule.forget(url);
                        // A failed load skips saving and reports failure.
                        dismissDialog(false);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // The bar is indeterminate while the request starts; the target's onStart,
                        // which follows the fragment lifecycle, sets it back to determinate.
                        binding.progressHorizontal.setIndeterminate(true);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        binding.progressHorizontal.setIndeterminate(false);
                    }
                });
    }

    /**
     * Example: 512000 of 2048000 bytes gives (512000 × 100) / 2048000 = 25 percent. Multiplying
     * first keeps integer division from truncating to 0, and long arithmetic keeps the product
     * from overflowing.
     */
    private void updateProgress(long bytesRead, long lengthBytes) {
        String info = "";
        // Stays 0 when either count is not positive, which also avoids dividing by zero when no
        // length is known.
        int percent = 0;
        // progress and info are only shown when the length is known
        if (bytesRead > 0 && lengthBytes > 0) {
            percent = (int) ((bytesRead * 100) / lengthBytes);
            // set download info
            info = String.format(
                    getString(R.string.download_dialog_max_info),
                    Formatter.formatFileSize(requireContext(), bytesRead),
                    Formatter.formatFileSize(requireContext(), lengthBytes));
        }
        // set data binding
        binding.setProgress(percent);
        binding.setInfo(info);
    }

    private void saveBitmap(Bitmap resource) {
        // Replaces the download message, and the bar stops being indeterminate while the file is
        // written.
        binding.setMessage(getString(R.string.download_dialog_message_save_file));
        binding.progressHorizontal.setIndeterminate(false);

        OutputStream fos = null;
        // Declared outside the try so the catch can delete a half-created MediaStore entry.
        Uri imageUri = null;

        // The name is the current epoch time in milliseconds; for example, 123456789 gives
        // 123456789.jpg.
        String imageName = new Date().getTime() + ".jpg";

        try {


            // API 29 and later write through MediaStore using a relative path; older versions
            // create the file directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                ContentResolver resolver = requireActivity().getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.TITLE, imageName);
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_shot_name));
                // IS_PENDING 1 hides the new entry from other apps while it is being written.
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);

                // A failed insert throws NullPointerException here, which the catch below reports
                // as a failure.
                imageUri = Objects.requireNonNull(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues));
                fos = resolver.openOutputStream(imageUri);
            } else {

                // The same Pictures subfolder, named by the app_shot_name string, as in the
                // MediaStore branch.
                File galleryFilePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getString(R.string.app_shot_name));
                LogHelper.d(TAG, "saveBitmap: " + galleryFilePath.getAbsolutePath());
                File outFile = new File(galleryFilePath, imageName);
                // mkdirs creates the whole folder chain on first use; a folder that still can't be
                // made surfaces as a FileNotFoundException from FileOutputStream, which the catch
                // handles.
                if (!outFile.getParentFile().exists())
                    outFile.getParentFile().mkdirs();
                fos = new FileOutputStream(outFile);

            }
            // Quality 100 is the highest JPEG quality; a false return becomes an IOException so it
            // takes the failure path.
            if (!resource.compress(Bitmap.CompressFormat.JPEG, 100, fos))
                throw new IOException("JPEG not written");
            if (fos != null) {
                fos.close();
            }
            // Shown to other apps only once the JPEG is written.
            if (imageUri != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                requireActivity().getContentResolver().update(imageUri, contentValues, null, null);
            }

            LogHelper.d(TAG, "File Saved!");
            // Reached only when every write step succeeded.
            dismissDialog(true);
        } catch (IOException | NullPointerException e) {
            Log.e(TAG, "saveBitmap error: ", e);
            // The hidden entry of a failed save is removed.
            if (imageUri != null) requireActivity().getContentResolver().delete(imageUri, null, null);
            dismissDialog(false);
        }

    }

    private void dismissDialog(boolean isSuccess) {
        // The bar is set to 100 on failure as well, so it reads as finished while the message
        // tells the outcome.
        binding.setProgress(100);
        binding.setInfo("");
        binding.setMessage(getString(
                isSuccess
                        ? R.string.download_dialog_message_success
                        : R.string.download_dialog_message_failed)
        );

        // new Handler() uses the calling thread's looper; Glide delivers target callbacks on the
        // main thread, so that is the one used. The context is taken now, so the toast still
        // shows if the dialog is cancelled during the delay.
        Context context = requireContext();
        // Waits DISMISS_DELAY (1000 ms) so the final message can be read before the dialog closes.
        new Handler().postDelayed(() -> {
            // show  message via toast
            if (isSuccess) {
                Toasty.success(context, context.getString(R.string.download_dialog_message_success)).show();

                // show interstitialAds
                try {
                    // requireActivity throws if the fragment was detached during the delay; the
                    // catch absorbs that and skips the ad and the analytics event.
                    AdmobHelper.showInterstitialAds(requireActivity());
                    AnalyticsUtils.logDownloadImageEvent();
                } catch (Exception ignored) {
                }
            } else
                Toasty.error(context, context.getString(R.string.download_dialog_message_failed)).show();

            // Dismisses only when still attached and visible, since the dialog may have been
            // closed during the delay.
            if (getActivity() != null)
                if (isVisible())
                    dismiss();

        }, DISMISS_DELAY);
    }
}
