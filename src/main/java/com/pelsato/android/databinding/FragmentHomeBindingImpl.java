/*
 * Binds the home screen's theme to the background of its root refresh layout. setTheme stores the
 * theme, marks bit 0x1 and schedules a rebind; executeBindings takes and clears the flags under
 * the lock and, if either the theme or a full refresh is pending, re-applies the background. The
 * list is only located by id and never written here.
 */
package com.pelsato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsato.android.R;
import com.pelsato.android.utils.BindingAdapterHelper;
import com.pelsato.android.utils.Theme;

/**
 * Dirty bits are 0x1 for a theme change and 0x2 for a full refresh; either one re-applies the
 * background color.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root refresh_view, slot 1 recycler_view.
    sViewsWithIds = new SparseIntArray();
    // The list is found by id while the root is found by its layout tag, so mapBindings needs two
    // slots.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  private long mDirtyFlags = -1L;
  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (SwipeRefreshLayout) bindings[0]
        );
    // The root is the refresh layout itself, so its tag is cleared before setRootTag attaches this
    // binding.
    this.refreshView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // OR-ing keeps a full-refresh bit that is still pending, so both reasons are served by one
    // pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int themeBackgroundColor = 0;
    Theme theme = mTheme;

    if ((dirtyFlags & 0x3L) != 0) {
        // With no theme the color stays 0 and 0 is still handed to the helper; example: flags 0x2
        // after invalidateAll pass the 0x3 test even if setTheme was never called.
        if (theme != null) {
          // read theme.backgroundColor
          themeBackgroundColor = theme.getBackgroundColor();
        }
      BindingAdapterHelper.backgroundColor(this.refreshView, themeBackgroundColor);
    }
  }
}
