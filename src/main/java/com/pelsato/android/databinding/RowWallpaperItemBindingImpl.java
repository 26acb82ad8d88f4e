/*
 * Implements the wallpaper row binding with two dirty bits, 0x1 for photo and 0x2 for a full
 * refresh. setPhoto stores the string, sets its bit, reports id 5 and requests a rebind.
 * executeBindings takes a snapshot of the bits and clears them under the object lock, then hands
 * the image view and the current photo to BindingAdapterHelper.image. The constructor maps the
 * views, clears their tags, records itself on the root and forces a first pass.
 */
package com.pelsato.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowWallpaperItemBindingImpl extends RowWallpaperItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public RowWallpaperItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The two slots hold index 0 as the container and index 1 as the image, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowWallpaperItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.container.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        // Ensures the photo is applied once even if setPhoto is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards any pending bits in favour of 0x2, which the executeBindings
                // mask 0x3 includes.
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
        // Only id 5 is recognised; other ids return false, and a non-String value for id 5 throws
        // on the cast.
        if (5 == variableId) {
            setPhoto((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoto(@Nullable String Photo) {
        this.mPhoto = Photo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the snapshot and clear happen together under the lock, a setPhoto after this
            // point sets its bit again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String photo = mPhoto;
        // Example: after invalidateAll the snapshot is 0x2, and 0x2 & 0x3 is nonzero, so the image
        // is refreshed even with a null photo.
        if ((dirtyFlags & 0x3L) != 0) {
            com.pelsato.android.utils.BindingAdapterHelper.image(this.image, photo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photo
        flag 1 (0x2L): null
    flag mapping end*/
}
