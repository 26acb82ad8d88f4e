/*
 * Implements the size row binding with three dirty bits: 0x1 for text2, 0x2 for text1 and 0x4 for
 * a full refresh. Each setter stores its string, sets its bit, reports its id and requests a
 * rebind. executeBindings takes a snapshot of the bits and clears them under the lock, formats
 * each dirty value with its string resource, and writes only the TextViews whose bit or the
 * refresh bit is set.
 */
package com.pelsato.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelsato.android.R;

public class RowPhotoSizeItemViewBindingImpl extends RowPhotoSizeItemViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowPhotoSizeItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, index 1 is text1 and index 2 is text2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowPhotoSizeItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so both lines are formatted on the first pass even if neither
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4, which both masks 0x5 and 0x6 include.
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
        // Id 10 routes to text2 and id 9 to text1; any other id returns false, and a non-String
        // value fails the cast.
        if (10 == variableId) {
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
    public void setText2(@Nullable String Text2) {
        this.mText2 = Text2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setText1(@Nullable String Text1) {
        this.mText1 = Text1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter running after this sets its bit again and is
            // picked up by the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String text2 = mText2;
        java.lang.String text1 = mText1;
        java.lang.String textViewTextText2 = null;
        java.lang.String textViewTextText1 = null;

        // Mask 0x5 is text2 plus full refresh. Example: if only setText1 ran, the snapshot is 0x2,
        // 0x2 & 0x5 is 0, so text2 is neither formatted nor written.
        if ((dirtyFlags & 0x5L) != 0) {
            textViewTextText2 = java.lang.String.format(this.text2.getResources().getString(R.string.size_text_2), text2);
        }
        // Mask 0x6 is text1 plus full refresh; for that same snapshot, 0x2 & 0x6 is 2, so text1 is
        // formatted.
        if ((dirtyFlags & 0x6L) != 0) {
            textViewTextText1 = java.lang.String.format(this.text1.getResources().getString(R.string.size_text_1), text1);
        }
        // This reuses the mask from the formatting step, so a TextView is written only when its
        // new text was computed.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, textViewTextText1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, textViewTextText2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text2
        flag 1 (0x2L): text1
        flag 2 (0x4L): null
    flag mapping end*/
}
