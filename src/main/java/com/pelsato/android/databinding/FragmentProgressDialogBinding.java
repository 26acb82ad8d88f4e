/*
 * Gives typed access to the progress dialog layout, exposing only its AVLoadingIndicatorView;
 * there are no bindable variables to set. Callers obtain it through inflate, which builds the
 * layout, or bind, which wraps an existing view. Every overload ends in the base class with the
 * progress dialog layout resource.
 */
package com.pelsato.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelsato.android.R;
import com.wang.avi.AVLoadingIndicatorView;

@SuppressWarnings("unchecked")
public abstract class FragmentProgressDialogBinding extends ViewDataBinding {
  /**
   * The loading indicator from the layout, stored once by the constructor so callers can reach it
   * directly.
   */
  @NonNull
  public final AVLoadingIndicatorView avi;

  protected FragmentProgressDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView avi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avi = avi;
  }

  /**
   * Delegates to the four-argument overload with the default component, so both routes inflate the
   * same way.
   */
  @NonNull
  public static FragmentProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProgressDialogBinding>inflateInternal(inflater, R.layout.fragment_progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates without a parent and leaves the view unattached.
   */
  @Deprecated
  @NonNull
  public static FragmentProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProgressDialogBinding>inflateInternal(inflater, R.layout.fragment_progress_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from the progress dialog layout rather than inflating a new one.
   */
  public static FragmentProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgressDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProgressDialogBinding)bind(component, view, R.layout.fragment_progress_dialog);
  }
}
