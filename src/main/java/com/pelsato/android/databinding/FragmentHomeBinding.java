/*
 * Exposes the home screen's pull-to-refresh layout and its photo list, plus a bindable theme whose
 * background color the implementation applies to the refresh layout.
 */
package com.pelsato.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsato.android.utils.Theme;

/**
 * Binding for R.layout.fragment_home: the photo grid inside the pull-to-refresh layout.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Also the layout's root, which is where the theme background is applied.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  @Bindable
  protected Theme mTheme;

  /**
   * The subclass supplies both views from its slot array; no fields are observed.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  public abstract void setTheme(@Nullable Theme theme);
}
