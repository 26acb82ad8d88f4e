/*
 * Gives typed access to the views of the row_photo_item layout and to one bindable String, photo.
 * The layout's ConstraintLayout is exposed as container and its ImageView as image. Every static
 * inflate and bind overload ends in inflateInternal or the base bind with this layout id. A
 * subclass supplies the concrete setPhoto, and getPhoto reads the protected field that setter
 * writes.
 */
package com.pelsato.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelsato.android.R;

public abstract class RowPhotoItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  /**
   * Backing value for getPhoto; it stays null until setPhoto assigns it in the implementation.
   */
  @Bindable
  protected String mPhoto;

  /**
   * The views arrive already located by the caller, and the local field count is handed to the
   * base class unchanged.
   */
  protected RowPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
  }

  public abstract void setPhoto(@Nullable String photo);

  @Nullable
  public String getPhoto() {
    return mPhoto;
  }

  @NonNull
  public static RowPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPhotoItemBinding>inflateInternal(inflater, R.layout.row_photo_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<RowPhotoItemBinding>inflateInternal(inflater, R.layout.row_photo_item, null, false, component);
  }

  @NonNull
  public static RowPhotoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_photo_item.
    return (RowPhotoItemBinding)bind(component, view, R.layout.row_photo_item);
  }
}
