/*
 * Static setters that each take a view and a value and apply it: colors, a license title looked up
 * in DataUtils, and images loaded through Glide. Most of the image work is delegated to
 * ImageHelper.
 */
package com.pelsato.android.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelsato.android.R;
import com.pelsato.android.model.Photo;
import com.pelsato.android.utils.app.glide.GlideApp;

public class BindingAdapterHelper {


    public static void backgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void textColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    public static void license(TextView textView, int licenseId) {
        // Expects a license id that DataUtils knows (0 to 10); for any other id getLicense returns
        // null before getTitle is called.
        textView.setText(DataUtils.getLicense(licenseId).getTitle());
    }

    public static void image(ImageView imageView, String image) {
        ImageHelper.loadImage(imageView, image);
    }

    public static void profileImageAsBitmap(ImageView view, String image) {
        ImageHelper.profileImageAsBitmap(view, image);
    }

    public static void profileImage(ImageView view, String imageUrl) {
        // Unlike ImageHelper.profileImageAsBitmap, this crops the image to a circle and
        // cross-fades it in; a quarter-size thumbnail shows first.
        GlideApp.with(view.getContext())
                .load(imageUrl).thumbnail(0.25f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.drawable.img_default_thumb)
                .circleCrop()
                .into(view);
    }

    public static void previewImage(ImageView imageView, Photo photo) {
        // A null photo leaves the view showing whatever it had before.
        if (photo == null) {
            return;
        }

        // The same error option goes on both requests, so a failure in either shows the default
        // thumbnail.
        RequestOptions options = new RequestOptions().error(R.drawable.img_default_thumb);
        // The preview's thumbnail is a separate request for the photo's thumbnail URL, itself
        // preceded by a quarter-size load, so the view steps up from small to full preview.
        GlideApp.with(imageView.getContext())
                .load(photo.getPreviewPhoto())
                .thumbnail(GlideApp.with(imageView.getContext()).load(photo.getThumbnail()).thumbnail(0.25f).apply(options))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(imageView);
    }
}
