/*
 * Exposes the content layout's no-connection text view and holds the connectivity flag that the
 * parent main-screen binding passes in.
 */
package com.pelsato.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.content_main: the no-connection banner, shown while the flag is false.
 */
public abstract class ContentMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView layoutNoConnection;

  /**
   * Stays null until the parent's pass or a direct call sets it.
   */
  @Bindable
  protected ObservableBoolean mIsNetworkConnected;

  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView layoutNoConnection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoConnection = layoutNoConnection;
  }

  /**
   * Receives the same ObservableBoolean object the parent holds, or null; the subclass implements
   * it.
   */
  public abstract void setIsNetworkConnected(@Nullable ObservableBoolean isNetworkConnected);
}
