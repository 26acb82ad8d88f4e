/*
 * Fills an info row from two strings and a Theme. Each setter stores its value, sets its own dirty
 * bit (theme 0x1, text2 0x2, text1 0x4) and requests a rebind, while invalidateAll sets 0x8 for a
 * full refresh. executeBindings snapshots and clears the bits, then applies only the parts that
 * changed. Masks 0x9, 0xa and 0xc pick out the theme, the second text and the first text, each
 * combined with the full-refresh bit. Each text line shows its string and is set to GONE when the
 * string is null or empty.
 */
package com.pelsato.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelsato.android.utils.BindingAdapterHelper;
import com.pelsato.android.utils.Theme;

public class RowInfoItemBindingImpl extends RowInfoItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // There is no id table; all three slots are filled without one.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  /**
   * The constructor replaces this initial value with 0x8 through invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public RowInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots: 0 is the root LinearLayout, 1 the first text line and 2 the second text line.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RowInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the only bit present in all three masks 0x9, 0xa and 0xc, so one full refresh
      // redoes the colors, both texts and both visibilities.
      mDirtyFlags = 0x8L;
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
    // Returns false and leaves every value untouched for any id other than the three listed.
    boolean variableSet = true;
    // variable ids: 11 theme, 10 text2, 9 text1
    if (11 == variableId) {
      setTheme((Theme) variable);
    }
    else if (10 == variableId) {
      setText2((String) variable);
    }
    else if (9 == variableId) {
      setText1((String) variable);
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
      // Theme bit 0x1. Only the color step checks it, so a theme change never resets text or
      // visibility.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setText2(@Nullable String text2) {
    this.mText2 = text2;
    synchronized(this) {
      // Second-text bit 0x2, read through mask 0xa together with the full-refresh bit.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setText1(@Nullable String text1) {
    this.mText1 = text1;
    synchronized(this) {
      // First-text bit 0x4, read through mask 0xc together with the full-refresh bit.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields (count 0), so nothing here reports a change.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps setter calls made during a pass: their bits come back and
      // trigger another rebind.
      mDirtyFlags = 0;
    }
    int themeTextPrimaryColor = 0;
    int themeTextSecondaryColor = 0;
    Theme theme = mTheme;
    String text2 = mText2;
    String text1 = mText1;
    boolean text2NotEmpty = false;
    boolean text1NotEmpty = false;
    int text2Visibility = 0;
    int text1Visibility = 0;

    // Example: after only setTheme(t), the flags are 0x1. 0x1 & 0x9 is nonzero, so the colors are
    // read. 0x1 & 0xa and 0x1 & 0xc are zero, so the texts and visibility stay as they were.
    if ((dirtyFlags & 0x9L) != 0) {
          // With a null theme both colors stay 0, and 0 is still applied to both lines.
          if (theme != null) {
            // read theme.textPrimaryColor
            themeTextPrimaryColor = theme.getTextPrimaryColor();
            // read theme.textSecondaryColor
            themeTextSecondaryColor = theme.getTextSecondaryColor();
          }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // read !TextUtils.isEmpty(text2)
        text2NotEmpty = !TextUtils.isEmpty(text2);
      if((dirtyFlags & 0xaL) != 0) {
        if(text2NotEmpty) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
        // hide the second line when it has no text
        text2Visibility = ((text2NotEmpty) ? (View.VISIBLE) : (View.GONE));
    }
    // Example: setText1(null) gives flags 0x4, and 0x4 & 0xc is nonzero. text1NotEmpty is false,
    // text1Visibility becomes GONE, and the first line receives null text.
    if ((dirtyFlags & 0xcL) != 0) {
        // read !TextUtils.isEmpty(text1)
        text1NotEmpty = !TextUtils.isEmpty(text1);
      if((dirtyFlags & 0xcL) != 0) {
        if(text1NotEmpty) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
        // hide the first line when it has no text
        text1Visibility = ((text1NotEmpty) ? (View.VISIBLE) : (View.GONE));
    }
    // Runs only when the theme bit or the full-refresh bit is set; text changes alone leave the
    // colors as they were.
    if ((dirtyFlags & 0x9L) != 0) {
      BindingAdapterHelper.textColor(this.mboundView1, themeTextPrimaryColor);
      BindingAdapterHelper.textColor(this.mboundView2, themeTextSecondaryColor);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Text and visibility come from the same snapshot of text1, so the line is hidden exactly
      // when the text it was just given is empty.
      TextViewBindingAdapter.setText(this.mboundView1, text1);
      this.mboundView1.setVisibility(text1Visibility);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // The second line gets the same pairing of text and visibility under mask 0xa.
      TextViewBindingAdapter.setText(this.mboundView2, text2);
      this.mboundView2.setVisibility(text2Visibility);
    }
  }
}
