/*
 * Binds a layout whose root FrameLayout holds one AVLoadingIndicatorView, and it has no variables
 * or observed fields. The constructor maps the views, hands the indicator to the base class and
 * marks everything dirty. executeBindings then only clears that mark. mDirtyFlags is read and
 * written under this object's lock.
 */
package com.pelsato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelsato.android.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * No variables: the layout only holds the indicator, so there is nothing to bind.
 */
public class FragmentProgressDialogBindingImpl extends FragmentProgressDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, slot 1 the indicator.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avi, 1);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;
  public FragmentProgressDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 is the size of the mapped-view array: the highest slot in use plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentProgressDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The 0 is the number of observable local fields, so this binding watches none.
    super(bindingComponent, root, 0
        , (AVLoadingIndicatorView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // This stores the binding on the root, so the binding can be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit stands for everything, because no variable has a bit of its own.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to push to the views. Clearing the flag makes hasPendingBindings return
      // false.
      mDirtyFlags = 0;
    }
  }
}
