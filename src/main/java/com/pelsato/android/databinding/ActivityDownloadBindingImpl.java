/*
 * Binds the download layout: a root LinearLayout holding the status TextView and the progress
 * view. setText stores the string, marks it dirty and asks for a rebind, and on the next binding
 * pass executeBindings copies the stored string into the TextView. The progress view is only
 * located by its id and never written here.
 */
package com.pelsato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelsato.android.R;

import at.grabner.circleprogress.CircleProgressView;

/**
 * Dirty bits are 0x1 for text and 0x2 for a full refresh; either one rewrites the status line.
 */
public class ActivityDownloadBindingImpl extends ActivityDownloadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, 1 the text, 2 progress_bar.
    sViewsWithIds = new SparseIntArray();
    // Only the progress view is found by id; the root and the text are found through layout tags,
    // giving three slots in all.
    sViewsWithIds.put(R.id.progress_bar, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public ActivityDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircleProgressView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.text.setTag(null);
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
    // 8 is the id of the text variable
    if (8 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      // OR-ing keeps a full-refresh bit that is still pending, so a text set just after
      // construction is served by the same pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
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
      // Flags are copied and cleared under the lock, so a setText arriving during the pass marks a
      // new rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = mText;
    // Example: after setText only, flags are 0x1 and 0x1 & 0x3 is nonzero, so the text is written;
    // with no bits set nothing changes.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.text, text);
    }
  }
}
