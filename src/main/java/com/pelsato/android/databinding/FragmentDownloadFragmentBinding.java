/*
 * Declares the views and bindable values of the download progress layout: a progress text, a max
 * text and a horizontal progress bar, fed by a message, an integer progress and an info string. A
 * subclass implements the setters, which store values and schedule view updates. The getters here
 * return the last stored values. The static inflate and bind methods create or attach the binding
 * for R.layout.fragment_download_fragment, and the overloads without a component pass the default
 * DataBindingUtil component.
 */
package com.pelsato.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelsato.android.R;

public abstract class FragmentDownloadFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView ProgressText;
    @NonNull
    public final android.widget.TextView maxText;
    @NonNull
    public final android.widget.ProgressBar progressHorizontal;
    /**
     * Only the subclass setters write these fields; mProgress, an int, starts at 0.
     */
    @Bindable
    protected java.lang.String mMessage;
    @Bindable
    protected int mProgress;
    @Bindable
    protected java.lang.String mInfo;

    /**
     * Stores the three view handles looked up by the subclass. _localFieldCount is the number of
     * observable fields it listens to, which is 0 for the download subclass.
     */
    protected FragmentDownloadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView ProgressText
        , android.widget.TextView maxText
        , android.widget.ProgressBar progressHorizontal
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ProgressText = ProgressText;
        this.maxText = maxText;
        this.progressHorizontal = progressHorizontal;
    }
    public abstract void setMessage(@Nullable java.lang.String Message);
    @Nullable
    public java.lang.String getMessage() {
        return mMessage;
    }
    /**
     * Progress is a primitive int, so unlike message and info it cannot be null.
     */
    public abstract void setProgress(int Progress);
    public int getProgress() {
        return mProgress;
    }
    public abstract void setInfo(@Nullable java.lang.String Info);
    @Nullable
    public java.lang.String getInfo() {
        return mInfo;
    }
    @NonNull
    public static FragmentDownloadFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDownloadFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed download layout resource and narrows the returned binding to this
        // type.
        return (FragmentDownloadFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_download_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDownloadFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDownloadFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller adds the returned root view itself.
        return (FragmentDownloadFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_download_fragment, null, false, component);
    }
    public static FragmentDownloadFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDownloadFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Attaches to a view already inflated from this layout; the layout id picks the binding
        // class.
        return (FragmentDownloadFragmentBinding)bind(component, view, R.layout.fragment_download_fragment);
    }
}
