package com.pelsato.android.utils.app.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions subclass that GlideRequests stores as its defaults. Like GlideRequest, its
 * overrides add no behaviour and only narrow the return type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @NonNull
    @CheckResult
    @Override
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // The base method returns this instance, or a clone of it when auto clone is on.
        return (GlideOptions) super.apply(options);
    }

    @CheckResult
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }
}
