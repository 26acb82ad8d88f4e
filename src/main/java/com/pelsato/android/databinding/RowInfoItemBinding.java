/*
 * Gives typed access to an info row layout with no exposed views; it carries three bindable
 * values, two strings and a theme. The subclass implements the setters: each one stores its value
 * and schedules a rebind. The getters here return the last stored value, which is null until set.
 * Callers obtain the binding through inflate or bind and then set the values.
 */
package com.pelsato.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelsato.android.R;
import com.pelsato.android.utils.Theme;

@SuppressWarnings("unchecked")
public abstract class RowInfoItemBinding extends ViewDataBinding {
  /**
   * Shown in the first text line; the subclass hides that line when this value is null or empty.
   */
  @Bindable
  protected String mText1;

  /**
   * Shown in the second text line and hidden the same way when null or empty.
   */
  @Bindable
  protected String mText2;

  /**
   * Supplies the primary color for the first line and the secondary color for the second.
   */
  @Bindable
  protected Theme mTheme;

  protected RowInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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

  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the row
   * itself.
   */
  @NonNull
  public static RowInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowInfoItemBinding>inflateInternal(inflater, R.layout.row_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowInfoItemBinding>inflateInternal(inflater, R.layout.row_info_item, null, false, component);
  }

  /**
   * Wraps an already inflated row view instead of inflating a new one.
   */
  public static RowInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowInfoItemBinding)bind(component, view, R.layout.row_info_item);
  }
}
