/*
 * Gives typed access to the photo-size bottom sheet layout, whose only exposed view is a
 * LinearLayout container; it has no bindable variables. Instances come from the static inflate
 * overloads, which create the layout, or from bind, which wraps an existing view. The overloads
 * without a component pass the default one along.
 */
package com.pelsato.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelsato.android.R;

@SuppressWarnings("unchecked")
public abstract class FragmentPhotoSizeBottomSheetBinding extends ViewDataBinding {
  /**
   * The layout's LinearLayout, assigned once by the constructor and reachable directly by callers.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Passes the component, root and count of observed fields to ViewDataBinding before storing the
   * container.
   */
  protected FragmentPhotoSizeBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static FragmentPhotoSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoSizeBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_photo_size_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Behaves like the component overload with no parent and attachToRoot false.
   */
  @NonNull
  public static FragmentPhotoSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoSizeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoSizeBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_photo_size_bottom_sheet, null, false, component);
  }

  public static FragmentPhotoSizeBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what the base bind returns for this layout's resource id.
   */
  @Deprecated
  public static FragmentPhotoSizeBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPhotoSizeBottomSheetBinding)bind(component, view, R.layout.fragment_photo_size_bottom_sheet);
  }
}
