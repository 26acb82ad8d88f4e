package com.pelsato.android.utils.app.glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * The entry point to the generated API. Each with method hands back the GlideRequests that
 * Glide's generated module makes its request managers, so chains start as GlideRequest.
 */
public final class GlideApp {

    private GlideApp() {
    }

    /**
     * @see Glide#get(Context)
     */
    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * @see Glide#with(Context)
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    /**
     * @see Glide#with(FragmentActivity)
     */
    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * @see Glide#with(Fragment)
     */
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
