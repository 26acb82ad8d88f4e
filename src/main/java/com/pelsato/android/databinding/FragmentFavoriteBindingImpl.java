/*
 * Connects the favorites layout to a Theme. The constructor locates the views, marks everything
 * dirty and requests a rebind, and setTheme records a change bit and requests another.
 * executeBindings later takes a snapshot of the bits under the lock and clears them. It then gives
 * the root layout the theme's background color and the empty-state text the primary text color.
 * Bit 0x1 means the theme changed and bit 0x2 means a full refresh; both lead to the same work.
 */
package com.pelsato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsato.android.R;
import com.pelsato.android.utils.BindingAdapterHelper;
import com.pelsato.android.utils.Theme;

public class FragmentFavoriteBindingImpl extends FragmentFavoriteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the list is looked up by id, at slot 2; slots 0 and 1 are filled without this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor replaces this with 0x2 through invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public FragmentFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects 3 views into the array that the private constructor reads: slot 0 is the root, slot
    // 1 the empty-state text and slot 2 the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textNoContent.setTag(null);
    // Stores this binding on the root, so bind and DataBindingUtil.getBinding return it for the
    // same view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, dropping pending bits. 0x2 alone is enough because every check in
      // executeBindings masks 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 11 is the id of the theme variable
    if (11 == variableId) {
      setTheme((Theme) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTheme(@Nullable Theme Theme) {
    this.mTheme = Theme;
    // The lock guards the flags because a setter and executeBindings can run on different threads.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so no change is ever reported.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing under one lock means a setTheme that lands after the snapshot sets its
      // bit again and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int themeTextPrimaryColor = 0;
    int themeBackgroundColor = 0;
    Theme theme = mTheme;

    if ((dirtyFlags & 0x3L) != 0) {
        // Example: setTheme(null) gives flags 0x1, and 0x1 & 0x3 is nonzero. Both colors stay 0,
        // and 0 is still handed to BindingAdapterHelper for both views.
        if (theme != null) {
          // read theme.textPrimaryColor
          themeTextPrimaryColor = theme.getTextPrimaryColor();
          // read theme.backgroundColor
          themeBackgroundColor = theme.getBackgroundColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapterHelper.backgroundColor(this.mboundView0, themeBackgroundColor);
      BindingAdapterHelper.textColor(this.textNoContent, themeTextPrimaryColor);
    }
  }
}
