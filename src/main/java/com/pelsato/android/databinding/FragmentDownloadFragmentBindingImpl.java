/*
 * Drives a download progress screen from three values. The info text goes to maxText, the integer
 * progress goes to both the progress bar and a formatted progress string, and the message goes to
 * a private message text. Each setter stores its value, sets a dirty bit (info 0x1, progress 0x2,
 * message 0x4) and requests a rebind; invalidateAll sets 0x8. executeBindings takes and clears the
 * bits under the lock and updates only the views tied to bits that are set.
 */
package com.pelsato.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelsato.android.R;

public class FragmentDownloadFragmentBindingImpl extends FragmentDownloadFragmentBinding  {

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
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView messageText;

    public FragmentDownloadFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the message text, 2 the progress bar, 3 the progress
        // text and 4 the max text. None are id-only, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.ProgressText.setTag(null);
        this.maxText.setTag(null);
        // The root layout and message text have no field in the base class, so this subclass keeps
        // them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (android.widget.TextView) bindings[1];
        this.messageText.setTag(null);
        this.progressHorizontal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask below, so one call refreshes all four views.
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
        if (1 == variableId) {
            setInfo((java.lang.String) variable);
        }
        else if (7 == variableId) {
            // The cast unboxes to int: a null value throws NullPointerException and a non-Integer
            // throws ClassCastException.
            setProgress((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable java.lang.String Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setProgress(int Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            // Only bit 0x2 is set, so the pass reformats the progress string and moves the bar and
            // leaves the other texts as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter racing with this pass re-marks its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String info = mInfo;
        int progress = mProgress;
        java.lang.String message = mMessage;
        java.lang.String androidStringDownloadDialogProgress = null;

        // Example: progress 42 is boxed and formatted into the download_dialog_progress string,
        // and the bar is then set to 42.
        if ((dirtyFlags & 0xaL) != 0) {


                    // read String.format(progressText.getResources().getString(R.string.download_dialog_progress), progress)
                    androidStringDownloadDialogProgress = java.lang.String.format(ProgressText.getResources().getString(R.string.download_dialog_progress), java.lang.Integer.valueOf(progress));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ProgressText, androidStringDownloadDialogProgress);
            // The raw progress goes to the bar, and the bar's own range limits how far it fills.
            this.progressHorizontal.setProgress(progress);
        }
        // Info and message are set as given, and a null string is passed through to the text
        // adapter.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxText, info);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
