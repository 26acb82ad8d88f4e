/*
 * Binds the user details screen's colors and owner name. setTheme and setOwner each store their
 * value, set their own dirty bit and schedule a rebind; executeBindings then recolors the root,
 * the name and the empty-list text when the theme or a full refresh is pending, and rewrites the
 * name when the owner or a full refresh is pending. The cover, profile image, close button and
 * list are only located by id and never written here.
 */
package com.pelsato.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritec.magicicon.IconButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelsato.android.R;
import com.pelsato.android.model.Owner;
import com.pelsato.android.utils.BindingAdapterHelper;
import com.pelsato.android.utils.Theme;

/**
 * Dirty bits are 0x1 theme, 0x2 owner and 0x4 full refresh. Masks 0x5 and 0x6 pair each variable
 * with the full pass.
 */
public class ActivityUserDetailsBindingImpl extends ActivityUserDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, 1 the name, 2 textNoContent; the views below are bound by id only.
    sViewsWithIds = new SparseIntArray();
    // These four are found by id; the root, name and empty-list text are found through layout
    // tags, giving seven slots.
    sViewsWithIds.put(R.id.profile_cover, 3);
    sViewsWithIds.put(R.id.btn_close, 4);
    sViewsWithIds.put(R.id.profile_image, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView textName;

  private long mDirtyFlags = -1L;
  public ActivityUserDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityUserDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (IconButton) bindings[4]
        , (ImageView) bindings[3]
        , (CircularImageView) bindings[5]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[2]
        );
    // The name view has no public field, so it is kept here and cleared of its layout tag like the
    // others.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textName = (TextView) bindings[1];
    this.textName.setTag(null);
    this.textNoContent.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x4 so the first pass meets both masks and applies the colors and the name
    // together.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // variable ids: 11 theme, 4 owner
    if (11 == variableId) {
      setTheme((Theme) variable);
    }
    else if (4 == variableId) {
      setOwner((Owner) variable);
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
  public void setOwner(@Nullable Owner Owner) {
    this.mOwner = Owner;
    synchronized(this) {
      // Set alone, 0x2 fails the 0x5 test, so changing the owner leaves the colors untouched.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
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
    int themeTextPrimaryColor = 0;
    int themeBackgroundColor = 0;
    Theme theme = mTheme;
    Owner owner = mOwner;
    String ownerRealName = null;
    String ownerName = null;

    // Example: flags 0x1 from setTheme give 0x1 & 0x5 = 1, so the colors run, while 0x1 & 0x6 = 0
    // skips the name.
    if ((dirtyFlags & 0x5L) != 0) {
        // Without a theme both colors stay 0 and are still applied.
        if (theme != null) {
          // read theme.textPrimaryColor
          themeTextPrimaryColor = theme.getTextPrimaryColor();
          // read theme.backgroundColor
          themeBackgroundColor = theme.getBackgroundColor();
        }
      BindingAdapterHelper.backgroundColor(this.mboundView0, themeBackgroundColor);
      BindingAdapterHelper.textColor(this.textName, themeTextPrimaryColor);
      BindingAdapterHelper.textColor(this.textNoContent, themeTextPrimaryColor);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // The real name wins when non-empty, as on the details page; else the username.
        if (owner != null) {
          ownerRealName = owner.getRealName();
          // Example: a real name that is null or an empty string yields the username; with no
          // owner at all the name stays null and the view is cleared.
          ownerName = TextUtils.isEmpty(ownerRealName) ? owner.getUsername() : ownerRealName;
        }
      TextViewBindingAdapter.setText(this.textName, ownerName);
    }
  }
}
