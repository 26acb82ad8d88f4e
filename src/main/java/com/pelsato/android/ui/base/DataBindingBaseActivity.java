package com.pelsato.android.ui.base;

import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base activity that sets a data binding layout as content view and binds the theme and network state.
 */
public abstract class DataBindingBaseActivity<B extends ViewDataBinding> extends IBaseActivity {
    public B binding;

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after IBaseActivity.onCreate, so the theme is already loaded when it is bound
        // below.
        binding = DataBindingUtil.setContentView(this, getLayoutResId());
        binding.setLifecycleOwner(this);
        // bind theme and network state variables
        setThemeVariable();
        // The observable itself is bound, so later network changes reach the layout without
        // binding again.
        setNetworkVariable();
    }

    private void setThemeVariable() {
        try {
            // binding variable id of the theme
            binding.setVariable(11, theme);
        } catch (Exception e) {
            Log.e(TAG, "setThemeVariable: ", e);
        }
    }

    private void setNetworkVariable() {
        try {
            // binding variable id of the network state
            binding.setVariable(2, isNetworkAvailable);
        } catch (Exception e) {
            Log.e(TAG, "setNetworkVariable: ", e);
        }
    }
}
