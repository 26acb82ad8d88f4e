/*
 * Exposes the info screen as six included row bindings, one per menu entry, together with a
 * bindable theme that the implementation pushes into the screen and into each row.
 */
package com.pelsato.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelsato.android.utils.Theme;

/**
 * Binding for R.layout.activity_info. Each row is the binding of an included row_info_item; its
 * root view carries the row's id (btn_cache, ...).
 */
public abstract class ActivityInfoBinding extends ViewDataBinding {
  /**
   * Each row field is the child binding of an included row, so callers reach the row's views and
   * setters through it rather than through plain views.
   */
  @NonNull
  public final RowInfoItemBinding btnCache;

  @NonNull
  public final RowInfoItemBinding btnFeedback;

  @NonNull
  public final RowInfoItemBinding btnOsLicense;

  @NonNull
  public final RowInfoItemBinding btnPrivacyPolicy;

  @NonNull
  public final RowInfoItemBinding btnTos;

  @NonNull
  public final RowInfoItemBinding btnUpload;

  @Bindable
  protected Theme mTheme;

  /**
   * Rows arrive from the subclass already matched to their fields by slot; the theme field stays
   * null until setTheme is called.
   */
  protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RowInfoItemBinding btnCache, RowInfoItemBinding btnFeedback, RowInfoItemBinding btnOsLicense,
      RowInfoItemBinding btnPrivacyPolicy, RowInfoItemBinding btnTos, RowInfoItemBinding btnUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCache = btnCache;
    this.btnFeedback = btnFeedback;
    this.btnOsLicense = btnOsLicense;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnTos = btnTos;
    this.btnUpload = btnUpload;
  }

  public abstract void setTheme(@Nullable Theme theme);
}
