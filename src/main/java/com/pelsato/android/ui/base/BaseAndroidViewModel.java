/*
 * AndroidViewModel base that owns a CompositeDisposable and disposes it when the view model is
 * cleared.
 */
package com.pelsato.android.ui.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseAndroidViewModel extends AndroidViewModel {
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        // Disposing before super.onCleared ends every subscription held in the composite once the
        // owner is gone.
        compositeDisposable.dispose();
        super.onCleared();
    }

    protected void addDisposable(Disposable disposable) {
    }
}
