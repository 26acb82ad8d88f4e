/*
 * Base activity that pairs the data-binding layout from DataBindingBaseActivity with a view model
 * of the type the subclass names. It routes the view model's progress start and stop calls to the
 * activity's progress dialog.
 */
package com.pelsato.android.ui.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseActivity<V extends BaseViewModel, B extends ViewDataBinding> extends DataBindingBaseActivity<B> {
    public V viewModel;

    protected abstract Class<V> getViewModelClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the binding and theme already exist.
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        // The listener is replaced on every onCreate, so after a rotation the retained view model
        // calls into the new activity.
        viewModel.setOnProgressListener(new BaseViewModel.OnProgressListener() {
            @Override
            public void startProgress() {
                showProgressDialog();
            }

            @Override
            public void stopProgress() {
                dismissProgressDialog();
            }
        });
    }
}
