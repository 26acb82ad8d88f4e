/*
 * Exposes the user details screen's views that callers fill themselves, namely the close button,
 * cover, profile image, list and empty-list text, alongside bindable owner and theme variables
 * read by the implementation.
 */
package com.pelsato.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritec.magicicon.IconButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelsato.android.model.Owner;
import com.pelsato.android.utils.Theme;

/**
 * Binding for R.layout.activity_user_details. The owner's name comes from the owner variable; the
 * cover, icon and grid are filled by the activity.
 */
public abstract class ActivityUserDetailsBinding extends ViewDataBinding {
  @NonNull
  public final IconButton btnClose;

  @NonNull
  public final ImageView profileCover;

  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textNoContent;

  /**
   * Null until setOwner is called; while null the name line is cleared.
   */
  @Bindable
  protected Owner mOwner;

  /**
   * Supplies the background and primary text colors; while null, 0 is passed for both.
   */
  @Bindable
  protected Theme mTheme;

  /**
   * Views come from the subclass in slot order; the name view stays there as a private field since
   * callers never need it.
   */
  protected ActivityUserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconButton btnClose, ImageView profileCover, CircularImageView profileImage,
      RecyclerView recyclerView, TextView textNoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.profileCover = profileCover;
    this.profileImage = profileImage;
    this.recyclerView = recyclerView;
    this.textNoContent = textNoContent;
  }

  public abstract void setOwner(@Nullable Owner owner);

  public abstract void setTheme(@Nullable Theme theme);
}
