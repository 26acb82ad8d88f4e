/*
 * Exposes the details screen's pager to callers; the layout declares no bindable variables.
 */
package com.pelsato.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for R.layout.activity_details: the pager of details pages, with no variables.
 */
public abstract class ActivityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  /**
   * Receives the pager found in the inflated tree; zero local fields because nothing is observed.
   */
  protected ActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }
}
