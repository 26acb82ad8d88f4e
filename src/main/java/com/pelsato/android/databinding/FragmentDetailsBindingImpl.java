/*
 * Fills the photo details screen from three variables: a Theme for colors, a PhotoInfo for owner
 * and download data, and a Photo for title, license, date, views and the preview image. Each
 * setter stores its value, sets its own dirty bit (theme 0x1, photoInfo 0x2, photo 0x4) and
 * requests a rebind. invalidateAll sets 0x8, which every group's mask includes. executeBindings
 * snapshots and clears the bits under the instance lock, then recomputes and applies only the
 * groups whose bit or 0x8 is set. No observable fields are registered, so changes made inside the
 * models reach the views only when a setter is called again.
 */
package com.pelsato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelsato.android.R;

public class FragmentDetailsBindingImpl extends FragmentDetailsBinding  {

    /**
     * Views that have ids but no binding expressions are found by id and placed in slots 9 and 10
     * of the bindings array; the other views are found by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_user, 9);
        sViewsWithIds.put(R.id.btn_favorite, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView textTitle;

    public FragmentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: tagged views 0 to 8, plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (com.dorritec.magicicon.IconButton) bindings[4]
            , (com.dorritec.magicicon.IconButton) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Only views that carry binding expressions are cleared here; layoutUser and btnFavorite,
        // found by id, are skipped.
        this.btnDownload.setTag(null);
        this.container.setTag(null);
        this.image.setTag(null);
        // textTitle has no field in the base class, so this subclass keeps it, taken from slot 8.
        this.textTitle = (android.widget.TextView) bindings[8];
        this.textTitle.setTag(null);
        this.profileImage.setTag(null);
        this.textDate.setTag(null);
        this.textLicense.setTag(null);
        this.textName.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x8, so the first pass runs every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in the masks 0x9, 0xa and 0xc alike, so one call refreshes the theme,
                // owner and photo views together.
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
        boolean variableSet = true;
        // Ids 11, 6 and 5 map to theme, photoInfo and photo. An unknown id returns false and sets
        // nothing, and a value of the wrong type fails in the cast.
        if (11 == variableId) {
            setTheme((com.pelsato.android.utils.Theme) variable);
        }
        else if (6 == variableId) {
            setPhotoInfo((com.pelsato.android.model.PhotoInfo) variable);
        }
        else if (5 == variableId) {
            setPhoto((com.pelsato.android.model.Photo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable com.pelsato.android.utils.Theme Theme) {
        // Only bit 0x1 is set, so the next pass reapplies the colors and leaves text and images
        // alone.
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setPhotoInfo(@Nullable com.pelsato.android.model.PhotoInfo PhotoInfo) {
        // Only bit 0x2 is set: the owner name, profile image and download button visibility are
        // recomputed.
        this.mPhotoInfo = PhotoInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setPhoto(@Nullable com.pelsato.android.model.Photo Photo) {
        // Only bit 0x4 is set: the title, date, license, view count and preview are redone, while
        // colors and owner views stay as they are.
        this.mPhoto = Photo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock means a setter called during this pass leaves its bit set for
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelsato.android.utils.Theme theme = mTheme;
        com.pelsato.android.model.PhotoInfo photoInfo = mPhotoInfo;
        com.pelsato.android.model.Photo photo = mPhoto;
        // With a null model, the values below stay 0, false or null and are still applied to the
        // views.
        int themeBackgroundColor = 0;
        int themeTextPrimaryColor = 0;
        java.lang.String androidTextEmptyPhotoInfoOwnerUsername = null;
        int photoInfoCanDownload = 0;
        boolean photoInfoCanDownloadInt1 = false;
        java.lang.String photoInfoOwnerRealName = null;
        java.lang.String photoInfoOwnerBuddyIconR = null;
        java.lang.String androidTextEmptyPhotoInfoOwnerRealNameStringPhotoInfoOwnerUsernamePhotoInfoOwnerRealName = null;
        boolean androidTextEmptyPhotoInfoOwnerRealName = false;
        com.pelsato.android.model.License license = null;
        java.lang.String licenseTitle = null;
        com.pelsato.android.model.Owner photoInfoOwner = null;
        java.lang.String androidxDatabindingAdaptersTextViewBindingAdapterSetText = null;
        int photoInfoViewGONEViewVISIBLE = 0;
        boolean photoViewsPositive = false;
        int photoViewGONEViewVISIBLE = 0;
        java.lang.String photoViews = null;
        int photoLicense = 0;
        long photoViews1 = 0L;
        java.lang.String textLicenseAndroidStringLicenseTextCharSequenceArg0 = null;
        java.lang.String photoTitle = null;
        boolean photoUploadDatePositive = false;
        int photoUploadDateViewGONEViewVISIBLE = 0;
        java.lang.String UtilsGetDatePhotoUploadDate = null;
        long photoUploadDate = 0L;
        java.lang.String androidxDatabindingAdaptersTextViewBindingAdapterSetText1 = null;

        // Mask 0x9: the theme changed or a full refresh was requested. A null theme leaves both
        // colors at 0, and 0 is still passed to the helpers.
        if ((dirtyFlags & 0x9L) != 0) {
                    if(theme != null) {
                        // read theme.getBackgroundColor()
                        themeBackgroundColor = theme.getBackgroundColor();
                        // read theme.getTextPrimaryColor()
                        themeTextPrimaryColor = theme.getTextPrimaryColor();
                    }
        }
        // Mask 0xa: photoInfo changed or a full refresh was requested. A null photoInfo or owner
        // keeps canDownload at 0 and leaves the names and icon null.
        if ((dirtyFlags & 0xaL) != 0) {
                    if (photoInfo != null) {
                        // read photoInfo.getOwner()
                        photoInfoOwner = photoInfo.getOwner();
                        // read photoInfo.getCanDownload()
                        photoInfoCanDownload = photoInfo.getCanDownload();
                    }
                    if (photoInfoOwner != null) {
                        // read photoInfo.owner.realName
                        photoInfoOwnerRealName = photoInfoOwner.getRealName();
                        // read photoInfo.owner.buddyIconR
                        photoInfoOwnerBuddyIconR = photoInfoOwner.getBuddyIconR();
                    }


                    // read photoInfo.getCanDownload() == 1
                    photoInfoCanDownloadInt1 = (photoInfoCanDownload == 1);
                // Example: canDownload 1 shows btnDownload; 0, 2 or a missing photoInfo hides it
                // with GONE.
                if((dirtyFlags & 0xaL) != 0) {
                    if(photoInfoCanDownloadInt1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(photoInfo.owner.realName)
                    androidTextEmptyPhotoInfoOwnerRealName = android.text.TextUtils.isEmpty(photoInfoOwnerRealName);
                    // read photoInfo.getCanDownload() == 1 ? View.VISIBLE : View.GONE
                    photoInfoViewGONEViewVISIBLE = ((photoInfoCanDownloadInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Bit 0x400 marks an empty or null real name. The later username read tests it, so
                // the username getter runs only when the username will be shown.
                if((dirtyFlags & 0xaL) != 0) {
                    if(!androidTextEmptyPhotoInfoOwnerRealName) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        // Mask 0xc: the photo changed or a full refresh was requested. With a null photo, license
        // 0, upload date 0 and views 0 still go through DataUtils.getLicense and Utils.getDate.
        if ((dirtyFlags & 0xcL) != 0) {
                    if (photo != null) {
                        // read photo.getTitle()
                        photoTitle = photo.getTitle();
                        // read photo.getLicense()
                        photoLicense = photo.getLicense();
                        // read photo.getUploadDate()
                        photoUploadDate = photo.getUploadDate();
                        // read photo.getViews()
                        photoViews1 = photo.getViews();
                    }


                    // read com.pelsato.android.utils.DataUtils.getLicense(photo.getLicense())
                    license = com.pelsato.android.utils.DataUtils.getLicense(photoLicense);
                    // read com.pelsato.android.utils.Utils.getDate(photo.getUploadDate())
                    UtilsGetDatePhotoUploadDate = com.pelsato.android.utils.Utils.getDate(photoUploadDate);
                    // read photo.getUploadDate() > 0
                    photoUploadDatePositive = ((photoUploadDate > 0L) ? true : false);
                    // read photo.getViews() > 0
                    photoViewsPositive = ((photoViews1 > 0L) ? true : false);
                    // read Long.toString(photo.getViews())
                    photoViews = java.lang.Long.toString(photoViews1);
                // Example: an upload date of 0 or less hides textDate with GONE, but its text is
                // still set from Utils.getDate.
                if((dirtyFlags & 0xcL) != 0) {
                    if(photoUploadDatePositive) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Example: 1500 views sets the text "1500" and shows it; 0 views sets "0" and
                // hides it with GONE.
                if((dirtyFlags & 0xcL) != 0) {
                    if(photoViewsPositive) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // A null license leaves the title null before it is formatted into the
                    // license_text string.
                    if (license != null) {
                        // read com.pelsato.android.utils.DataUtils.getLicense(photo.getLicense()).getTitle()
                        licenseTitle = license.getTitle();
                    }
                    // read photo.getUploadDate() > 0 ? View.VISIBLE : View.GONE
                    photoUploadDateViewGONEViewVISIBLE = ((photoUploadDatePositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read photo.getViews() > 0 ? View.VISIBLE : View.GONE
                    photoViewGONEViewVISIBLE = ((photoViewsPositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read String.format(textLicense.getResources().getString(R.string.license_text), license title)
                    textLicenseAndroidStringLicenseTextCharSequenceArg0 = java.lang.String.format(this.textLicense.getResources().getString(R.string.license_text), licenseTitle);

            androidxDatabindingAdaptersTextViewBindingAdapterSetText = photoTitle;
        }
        // the username is only read when the real name is empty
        if ((dirtyFlags & 0x400L) != 0 && photoInfoOwner != null) {
            androidTextEmptyPhotoInfoOwnerUsername = photoInfoOwner.getUsername();
        }
        // A non-empty real name is shown as is, an empty one is replaced by the username, and with
        // no owner the name text gets null.
        if ((dirtyFlags & 0xaL) != 0) {
            // read android.text.TextUtils.isEmpty(photoInfo.owner.realName) ? photoInfo.owner.username : photoInfo.owner.realName
            androidTextEmptyPhotoInfoOwnerRealNameStringPhotoInfoOwnerUsernamePhotoInfoOwnerRealName = ((androidTextEmptyPhotoInfoOwnerRealName) ? (androidTextEmptyPhotoInfoOwnerUsername) : (photoInfoOwnerRealName));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                androidxDatabindingAdaptersTextViewBindingAdapterSetText1 = androidTextEmptyPhotoInfoOwnerRealNameStringPhotoInfoOwnerUsernamePhotoInfoOwnerRealName;
                // The profile image gets the owner's buddyIconR string, which is null when there
                // is no owner.
                this.btnDownload.setVisibility(photoInfoViewGONEViewVISIBLE);
                com.pelsato.android.utils.BindingAdapterHelper.profileImageAsBitmap(this.profileImage, photoInfoOwnerBuddyIconR);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, androidxDatabindingAdaptersTextViewBindingAdapterSetText1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Theme colors go to the container background and to four text views; textName is not
            // recolored here.
            com.pelsato.android.utils.BindingAdapterHelper.backgroundColor(this.container, themeBackgroundColor);
            com.pelsato.android.utils.BindingAdapterHelper.textColor(this.textTitle, themeTextPrimaryColor);
            com.pelsato.android.utils.BindingAdapterHelper.textColor(this.textDate, themeTextPrimaryColor);
            com.pelsato.android.utils.BindingAdapterHelper.textColor(this.textLicense, themeTextPrimaryColor);
            com.pelsato.android.utils.BindingAdapterHelper.textColor(this.textView, themeTextPrimaryColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // previewImage receives the Photo itself, which may be null.
            com.pelsato.android.utils.BindingAdapterHelper.previewImage(this.image, photo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, androidxDatabindingAdaptersTextViewBindingAdapterSetText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, UtilsGetDatePhotoUploadDate);
            this.textDate.setVisibility(photoUploadDateViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLicense, textLicenseAndroidStringLicenseTextCharSequenceArg0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, photoViews);
            this.textView.setVisibility(photoViewGONEViewVISIBLE);
        }
    }

    /**
     * Always false, because this binding registers no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
