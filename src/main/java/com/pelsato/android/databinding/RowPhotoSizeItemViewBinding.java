/*
 * Gives typed access to the two TextViews of the row_photo_size_item_view layout, text1 and text2,
 * plus a bindable String for each. The inflate and bind overloads all resolve through
 * inflateInternal or the base bind with this layout id. The subclass supplies both setters, and
 * the getters read the protected fields those setters write.
 */
package com.pelsato.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelsato.android.R;

public abstract class RowPhotoSizeItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Raw value for the first line; it is formatted into text1 by the implementation rather than
   * shown as is.
   */
  @Bindable
  protected String mText1;

  /**
   * Raw value for the second line, formatted the same way into text2.
   */
  @Bindable
  protected String mText2;

  /**
   * The TextViews arrive already located; the local field count is passed through unchanged.
   */
  protected RowPhotoSizeItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
    this.text2 = text2;
  }

  public abstract void setText1(@Nullable String text1);

  @Nullable
  public String getText1() {
    return mText1;
  }

  public abstract void setText2(@Nullable String text2);

  @Nullable
  public String getText2() {
    return mText2;
  }

  @NonNull
  public static RowPhotoSizeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPhotoSizeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPhotoSizeItemViewBinding>inflateInternal(inflater, R.layout.row_photo_size_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static RowPhotoSizeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPhotoSizeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached and without parent layout
    // params.
    return ViewDataBinding.<RowPhotoSizeItemViewBinding>inflateInternal(inflater, R.layout.row_photo_size_item_view, null, false, component);
  }

  @NonNull
  public static RowPhotoSizeItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPhotoSizeItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from row_photo_size_item_view.
    return (RowPhotoSizeItemViewBinding)bind(component, view, R.layout.row_photo_size_item_view);
  }
}
