/*
 * Binds the main screen by mapping its root, the fragment container, the bottom navigation and the
 * included content layout, and then acts as parent of the content binding. Setting the
 * connectivity flag stores it and schedules a rebind; executeBindings passes the same object to
 * the child and runs the child's pending work in the same pass. invalidateAll and
 * hasPendingBindings also consult the child, so a refresh or a pending check covers both bindings.
 */
package com.pelsato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelsato.android.R;

/**
 * Dirty bits are 0x1 for isNetworkConnected and 0x2 for a full refresh. The flag is handed on to
 * the included content_main, whose binding observes it and shows or hides the banner.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, 1 the included content_main, 2 fragment_container, 3 bottom_navigation.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Declares the root, slot 0, as the parent of the single include, so mapBindings places the
    // content binding in slot 1 instead of its root view.
    sIncludes.setIncludes(0, new String[] {"content_main"}, new int[] {1},
        new int[] {R.layout.content_main});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 2);
    sViewsWithIds.put(R.id.bottom_navigation, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BottomNavigationView) bindings[3]
        , (ContentMainBinding) bindings[1]
        , (FrameLayout) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The child is invalidated along with this binding, so a full refresh redraws the banner too.
    contentMain.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A change set directly on the child counts as pending even when this binding's flags are
    // zero.
    return contentMain.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the id of the isNetworkConnected variable
    if (2 == variableId) {
      setIsNetworkConnected((ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsNetworkConnected(@Nullable ObservableBoolean IsNetworkConnected) {
    // Only the reference is stored; with onFieldChange returning false, later flips of the flag's
    // value do not dirty this binding, and the child receives the same object.
    this.mIsNetworkConnected = IsNetworkConnected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
    ObservableBoolean isNetworkConnected = mIsNetworkConnected;
    if ((dirtyFlags & 0x3L) != 0) {
      this.contentMain.setIsNetworkConnected(isNetworkConnected);
    }
    // Runs every time so that a flag handed over above takes effect now rather than on the child's
    // own scheduled rebind.
    contentMain.executePendingBindings();
  }
}
