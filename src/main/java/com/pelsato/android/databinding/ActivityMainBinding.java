/*
 * Exposes the main screen's bottom navigation, the fragment container and the binding of the
 * included content layout, plus a bindable connectivity flag that the implementation forwards to
 * that included binding.
 */
package com.pelsato.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for R.layout.activity_main. contentMain is the binding of the included content_main,
 * which receives the network flag.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * A child binding rather than a view, so its own variables, including the connectivity flag, are
   * set through it.
   */
  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final FrameLayout fragmentContainer;

  @Bindable
  protected ObservableBoolean mIsNetworkConnected;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, ContentMainBinding contentMain,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.contentMain = contentMain;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Takes the shared ObservableBoolean object itself; null is accepted.
   */
  public abstract void setIsNetworkConnected(@Nullable ObservableBoolean isNetworkConnected);
}
