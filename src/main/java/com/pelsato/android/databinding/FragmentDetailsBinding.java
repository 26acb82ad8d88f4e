/*
 * Declares the view fields and bindable state of the photo details layout and leaves the setters
 * to a subclass that turns them into view updates. The constructor stores each view handed in from
 * the subclass's view lookup. The getters return the last values stored by those setters. The
 * static inflate and bind methods create or attach the binding for R.layout.fragment_details. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package com.pelsato.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelsato.android.R;

public abstract class FragmentDetailsBinding extends ViewDataBinding {
    /**
     * Public final view handles, each assigned once by the constructor from the subclass's
     * bindings array.
     */
    @NonNull
    public final com.dorritec.magicicon.IconButton btnDownload;
    @NonNull
    public final com.dorritec.magicicon.IconButton btnFavorite;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.LinearLayout layoutUser;
    @NonNull
    public final com.mikhaellopez.circularimageview.CircularImageView profileImage;
    @NonNull
    public final android.widget.TextView textDate;
    @NonNull
    public final android.widget.TextView textLicense;
    @NonNull
    public final android.widget.TextView textName;
    @NonNull
    public final android.widget.TextView textView;
    /**
     * Backing fields that only the subclass setters write. Those setters also set dirty bits, so
     * assigning a field directly would not update any view.
     */
    @Bindable
    protected com.pelsato.android.model.Photo mPhoto;
    @Bindable
    protected com.pelsato.android.utils.Theme mTheme;
    @Bindable
    protected com.pelsato.android.model.PhotoInfo mPhotoInfo;

    /**
     * _localFieldCount is the number of observable fields the subclass listens to; the details
     * subclass passes 0.
     */
    protected FragmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorritec.magicicon.IconButton btnDownload
        , com.dorritec.magicicon.IconButton btnFavorite
        , android.widget.LinearLayout container
        , android.widget.ImageView image
        , android.widget.LinearLayout layoutUser
        , com.mikhaellopez.circularimageview.CircularImageView profileImage
        , android.widget.TextView textDate
        , android.widget.TextView textLicense
        , android.widget.TextView textName
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.btnFavorite = btnFavorite;
        this.container = container;
        this.image = image;
        this.layoutUser = layoutUser;
        this.profileImage = profileImage;
        this.textDate = textDate;
        this.textLicense = textLicense;
        this.textName = textName;
        this.textView = textView;
    }
    /**
     * Abstract, so the subclass can set its own dirty bit and request a rebind along with storing
     * the value.
     */
    public abstract void setPhoto(@Nullable com.pelsato.android.model.Photo Photo);
    @Nullable
    public com.pelsato.android.model.Photo getPhoto() {
        return mPhoto;
    }
    public abstract void setTheme(@Nullable com.pelsato.android.utils.Theme Theme);
    @Nullable
    public com.pelsato.android.utils.Theme getTheme() {
        return mTheme;
    }
    public abstract void setPhotoInfo(@Nullable com.pelsato.android.model.PhotoInfo PhotoInfo);
    @Nullable
    public com.pelsato.android.model.PhotoInfo getPhotoInfo() {
        return mPhotoInfo;
    }
    /**
     * Inflates the layout with the default binding component, attaching it to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout resource and returns its binding, which the
        // cast narrows to this type.
        return (FragmentDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_details, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return (FragmentDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_details, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_details instead of inflating a new one.
     */
    public static FragmentDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDetailsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id picks which binding class the framework builds for the given view.
        return (FragmentDetailsBinding)bind(component, view, R.layout.fragment_details);
    }
}
