/*
 * Exposes the download screen's circular progress view and status text, plus the bindable text
 * variable that the implementation writes into the status line.
 */
package com.pelsato.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

/**
 * Binding for R.layout.activity_download: the circular progress and the status line bound to
 * the text variable.
 */
public abstract class ActivityDownloadBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final TextView text;

  @Bindable
  protected String mText;

  protected ActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView progressBar, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.text = text;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind; null is accepted.
   */
  public abstract void setText(@Nullable String text);
}
