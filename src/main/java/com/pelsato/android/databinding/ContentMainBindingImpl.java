/*
 * Keeps a no-connection text view's visibility in step with an observable connection flag. Setting
 * the flag registers a listener on it and sets dirty bit 0x1, and later changes to that observable
 * come back through onFieldChange and set the same bit. invalidateAll sets bit 0x2 to force a full
 * pass. After requestRebind, the data binding framework runs executeBindings, which takes and
 * clears the dirty bits under the instance lock and shows the text only while the flag reads
 * false.
 */
package com.pelsato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentMainBindingImpl extends ContentMainBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings finds both views by their binding
     * tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public ContentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: slot 0 is the root ConstraintLayout and slot 1 is the no-connection
        // TextView, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves listener slot 0 for the observable registered in
        // setIsNetworkConnected.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.layoutNoConnection.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2, so the first pass recomputes the
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests the mask 0x3, so bit 0x2 alone is enough to rebind the
                // visibility.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including the all-ones value before the constructor's
        // invalidateAll.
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
        // Id 2 is the only variable this layout accepts. Any other id returns false, so the caller
        // can tell the variable does not belong here.
        if (2 == variableId) {
            setIsNetworkConnected((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNetworkConnected(@Nullable androidx.databinding.ObservableBoolean IsNetworkConnected) {
        // Moves the listener in slot 0 onto the new observable, so later changes to its value
        // reach onFieldChange.
        updateRegistration(0, IsNetworkConnected);
        this.mIsNetworkConnected = IsNetworkConnected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other local id is ignored.
                return onChangeIsNetworkConnected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsNetworkConnected(androidx.databinding.ObservableBoolean IsNetworkConnected, int fieldId) {
        // An ObservableBoolean reports field id 0 when its value is set. That change marks the
        // flag dirty, and returning true asks the framework for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that lands while the views are being
            // updated sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean isNetworkConnected = mIsNetworkConnected;
        int isNetworkConnectedViewGONE = 0;
        boolean isNetworkConnectedGet = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    // A null observable leaves the value read as false, so the text view ends up
                    // VISIBLE.
                    if (isNetworkConnected != null) {
                        // read isNetworkConnected.get()
                        isNetworkConnectedGet = isNetworkConnected.get();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isNetworkConnectedGet) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read isNetworkConnected.get() ? View.GONE : View.VISIBLE
                    isNetworkConnectedViewGONE = ((isNetworkConnectedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a flag of true makes the text GONE, while false or no observable makes it
            // VISIBLE.
            this.layoutNoConnection.setVisibility(isNetworkConnectedViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
