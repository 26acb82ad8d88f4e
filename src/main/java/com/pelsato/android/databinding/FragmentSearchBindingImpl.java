/*
 * Applies a Theme to the search layout. The constructor maps six views into an array, keeps the
 * root and a plain View privately, marks all bindings dirty and requests a rebind. setTheme sets
 * bit 0x1 and requests another rebind. On the next pass executeBindings snapshots and clears the
 * bits. When 0x1 or the full-refresh bit 0x2 is set, it colors the root with the background color,
 * the plain View with the accent color, and the empty-state text and search field with the primary
 * text color.
 */
package com.pelsato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritec.magicicon.IconButton;
import com.pelsato.android.R;
import com.pelsato.android.utils.BindingAdapterHelper;
import com.pelsato.android.utils.Theme;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The button and the list are found by id at slots 4 and 5; slots 0 to 3 are filled without
    // this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_search, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Receives the accent color as its background in executeBindings.
   */
  @NonNull
  private final View mboundView2;

  private long mDirtyFlags = -1L;
  public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 6 slots: 0 root, 1 search field, 2 plain View, 3 empty-state text, 4 button, 5
    // list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (IconButton) bindings[4]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[3]
        , (EditText) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (View) bindings[2];
    // The button and the list are not touched here; executeBindings never writes to them.
    this.mboundView2.setTag(null);
    this.textNoContent.setTag(null);
    this.textSearch.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the initial -1 with the single full-refresh bit, which passes both 0x3 mask
      // checks.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, from setTheme or invalidateAll, means executeBindings still has work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false and changes nothing for any id except the theme's.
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
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners registered on this binding hear about the theme change before the rebind runs.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is observed and no change is ever claimed.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and clear happen under the same lock as the setters, so a theme set during a
      // pass raises its bit again for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int themeAccentColor = 0;
    int themeTextPrimaryColor = 0;
    int themeBackgroundColor = 0;
    Theme theme = mTheme;

    if ((dirtyFlags & 0x3L) != 0) {
          // Example: setTheme(null) followed by a pass with flags 0x1 leaves all three colors at
          // 0, and 0 is still passed for every view.
          if (theme != null) {
            // read theme.accentColor
            themeAccentColor = theme.getAccentColor();
            // read theme.textPrimaryColor
            themeTextPrimaryColor = theme.getTextPrimaryColor();
            // read theme.backgroundColor
            themeBackgroundColor = theme.getBackgroundColor();
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapterHelper.backgroundColor(this.mboundView0, themeBackgroundColor);
      BindingAdapterHelper.backgroundColor(this.mboundView2, themeAccentColor);
      BindingAdapterHelper.textColor(this.textNoContent, themeTextPrimaryColor);
      // The search field shares the primary text color with the empty-state text.
      BindingAdapterHelper.textColor(this.textSearch, themeTextPrimaryColor);
    }
  }
}
