/*
 * ViewModel base that tracks a busy flag and owns a CompositeDisposable. startProgress and
 * stopProgress update the progress LiveData, which starts at false, and then call the single
 * registered OnProgressListener. BaseActivity uses that listener to show and hide its dialog.
 * Disposables passed to addDisposable are disposed when the view model is cleared.
 */
package com.pelsato.android.ui.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends ViewModel {

    public final String TAG = getClass().getSimpleName();
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    MutableLiveData<Boolean> progressLiveData;
    /**
     * Only one listener is held; setOnProgressListener replaces any earlier one, and when it is
     * null only the LiveData changes.
     */
    private OnProgressListener mOnProgressListener;


    public BaseViewModel() {
        progressLiveData = new MutableLiveData<>();
        // LiveData.setValue must run on the main thread, so the constructor, startProgress and
        // stopProgress must be called there.
        progressLiveData.setValue(false);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
        super.onCleared();
    }

    protected void startProgress() {
        progressLiveData.setValue(true);
        if (mOnProgressListener != null)
            mOnProgressListener.startProgress();
    }

    protected void stopProgress() {
        progressLiveData.setValue(false);
        if (mOnProgressListener != null)
            mOnProgressListener.stopProgress();
    }

    public MutableLiveData<Boolean> getProgressLiveData() {
        return progressLiveData;
    }

    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.mOnProgressListener = listener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnProgressListener {
        void startProgress();

        void stopProgress();
    }


}
