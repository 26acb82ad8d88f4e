/*
 * Binds the details layout, whose single view is the root pager, so the binding only has
 * bookkeeping to do: map the root, tag it, and keep a pending flag that a rebind clears without
 * touching any view.
 */
package com.pelsato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * No variables: the root is the pager of details pages.
 */
public class ActivityDetailsBindingImpl extends ActivityDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;
  public ActivityDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot: index 0 is the root pager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ActivityDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewPager2) bindings[0]
        );
    // Clears the tag the layout used to locate this view, before setRootTag attaches the binding
    // to the root.
    this.pager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Every variable id is rejected with false, since the layout declares none.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
