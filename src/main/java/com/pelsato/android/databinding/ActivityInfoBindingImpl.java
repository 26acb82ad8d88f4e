/*
 * Binds the info screen and drives its six included row bindings as children. setTheme records the
 * theme and schedules a rebind; executeBindings then colors the root, passes the theme down to
 * each row, fills the rows' title and text strings on a full refresh, and finally runs each row's
 * pending bindings so the whole tree updates in one pass. invalidateAll and hasPendingBindings
 * likewise fan out to the rows through rows().
 */
package com.pelsato.android.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelsato.android.R;
import com.pelsato.android.utils.BindingAdapterHelper;
import com.pelsato.android.utils.Theme;

/**
 * Dirty bits are 0x1 for a theme change and 0x2 for a full refresh. The theme goes to the
 * background and to every included row; the rows' two lines are set on the full pass.
 */
public class ActivityInfoBindingImpl extends ActivityInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; slots 1 to 6 are the included rows in layout order.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Index 0 names the root as the parent holding the includes, so slots 1 to 6 are filled with
    // child bindings instead of plain views.
    sIncludes.setIncludes(0,
        new String[] {"row_info_item", "row_info_item", "row_info_item", "row_info_item",
            "row_info_item", "row_info_item"},
        new int[] {1, 2, 3, 4, 5, 6},
        new int[] {R.layout.row_info_item, R.layout.row_info_item, R.layout.row_info_item,
            R.layout.row_info_item, R.layout.row_info_item, R.layout.row_info_item});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public ActivityInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Slots follow layout order, cache 1, feedback 2, upload 3, tos 4, privacy policy 5 and os
    // license 6, while the argument order follows the superclass constructor.
    super(bindingComponent, root, 0
        , (RowInfoItemBinding) bindings[1]
        , (RowInfoItemBinding) bindings[2]
        , (RowInfoItemBinding) bindings[6]
        , (RowInfoItemBinding) bindings[5]
        , (RowInfoItemBinding) bindings[4]
        , (RowInfoItemBinding) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after super has set the row fields, which matters because invalidateAll walks them
    // through rows().
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Rows are invalidated too, so their own full passes happen when this binding rebinds.
    for (RowInfoItemBinding row : rows()) {
      row.invalidateAll();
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
    // A row may have work of its own pending, such as a text set directly on it, even when this
    // binding's flags are clear.
    for (RowInfoItemBinding row : rows()) {
      if (row.hasPendingBindings()) {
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
        // With no theme the color stays 0 and 0 is still passed to the helper, and the rows
        // receive a null theme.
        if (theme != null) {
          // read theme.backgroundColor
          themeBackgroundColor = theme.getBackgroundColor();
        }
      BindingAdapterHelper.backgroundColor(this.mboundView0, themeBackgroundColor);
      for (RowInfoItemBinding row : rows()) {
        row.setTheme(theme);
      }
    }
    // Strings are read only on the full pass, bit 0x2 from invalidateAll, so a later theme change
    // alone leaves the row texts as they are.
    if ((dirtyFlags & 0x2L) != 0) {
      Resources res = getRoot().getResources();
      btnCache.setText1(res.getString(R.string.info_cache_title));
      btnCache.setText2(res.getString(R.string.info_cache_text));
      btnFeedback.setText1(res.getString(R.string.info_feedback_title));
      btnFeedback.setText2(res.getString(R.string.info_feedback_text));
      btnUpload.setText1(res.getString(R.string.info_upload_title));
      btnUpload.setText2(res.getString(R.string.info_upload_text));
      btnTos.setText1(res.getString(R.string.info_tos_title));
      btnTos.setText2(res.getString(R.string.info_tos_text));
      btnPrivacyPolicy.setText1(res.getString(R.string.info_privacy_policy_title));
      btnPrivacyPolicy.setText2(res.getString(R.string.info_privacy_policy_text));
      btnOsLicense.setText1(res.getString(R.string.info_os_license_title));
      btnOsLicense.setText2(res.getString(R.string.info_os_license_text));
    }
    // Runs unconditionally so the values just pushed into the rows are applied in this same pass
    // rather than on a later frame.
    for (RowInfoItemBinding row : rows()) {
      row.executePendingBindings();
    }
  }

  /**
   * The included rows in layout order.
   */
  private RowInfoItemBinding[] rows() {
    // A new array on each call, holding the same six fields the constructor assigned.
    return new RowInfoItemBinding[] {btnCache, btnFeedback, btnUpload, btnTos, btnPrivacyPolicy,
        btnOsLicense};
  }
}
