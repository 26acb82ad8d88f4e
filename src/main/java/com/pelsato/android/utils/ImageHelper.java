/*
 * Static Glide loaders that put a URL or Bitmap into an ImageView and show a default drawable when
 * loading fails. The URL loaders also request a quarter-size thumbnail, shown until the full image
 * is ready.
 */
package com.pelsato.android.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.pelsato.android.R;
import com.pelsato.android.utils.app.glide.GlideApp;

public class ImageHelper {

    public static void loadImage(ImageView imageView, String url) {
        // Passes a null listener, so no callback runs when the load succeeds or fails.
        loadImage(imageView, url, null);
    }

    /**
     * The listener, when given, is told whether the load succeeded or failed; the full image
     * cross-fades over the thumbnail.
     */
    public static void loadImage(ImageView imageView, String url, RequestListener listener) {
        GlideApp.with(imageView.getContext())
                .load(url)
                .thumbnail(0.25f)
                .error(R.drawable.img_default_thumb)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(listener)
                .into(imageView);
    }

    /**
     * Uses plain Glide rather than GlideApp, and sets a placeholder shown while loading rather
     * than an error image.
     */
    public static void loadImage(ImageView imageView, Bitmap bitmap) {
        Glide.with(imageView.getContext())
                .load(bitmap)
                .placeholder(R.drawable.img_default_thumb)
                .into(imageView);
    }

    /**
     * Decodes to a Bitmap and sets it through BitmapImageViewTarget; no transition is set, so the
     * image appears without a cross-fade.
     */
    public static void loadImageAsBitmap(ImageView imageView, String url) {
        GlideApp
                .with(imageView.getContext())
                .asBitmap()
                .load(url)
                .thumbnail(0.25f)
                .error(R.drawable.img_default_thumb)
                .into(new BitmapImageViewTarget(imageView));
    }

    /**
     * Same as loadImageAsBitmap except that a failed load shows the default profile image;
     * UserDetailsActivity uses it for the owner's icon.
     */
    public static void profileImageAsBitmap(ImageView imageView, String imageUrl) {
        GlideApp
                .with(imageView.getContext())
                .asBitmap()
                .load(imageUrl)
                .thumbnail(0.25f)
                .error(R.drawable.img_default_profile)
                .into(new BitmapImageViewTarget(imageView));
    }
}
