/*
 * Base fragment that inflates a data-binding layout chosen by the subclass and creates a view
 * model of the subclass's type, scoped to this fragment. It exposes the app theme loaded at
 * creation. The theme is read in onCreate and pushed into the binding in onCreateView, so that
 * order must hold. The binding uses the fragment as lifecycle owner so it can observe LiveData.
 */
package com.pelsato.android.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pelsato.android.utils.Theme;
import com.pelsato.android.utils.app.MyApplication;

public abstract class BaseFragment<V extends BaseViewModel, B extends ViewDataBinding> extends Fragment {
    public final String TAG = getClass().getSimpleName();
    public V viewModel;
    public B binding;
    public Theme theme;

    protected abstract int getLayoutResId();

    protected abstract Class<V> getViewModelClass();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        theme = MyApplication.getInstance().getAppTheme();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives view
        // recreation and configuration changes but is not shared with the activity.
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        binding.setLifecycleOwner(this);
        // Layouts that don't declare the theme variable still inflate, because any exception here
        // is ignored.
        try {
            // binding variable id of the theme
            binding.setVariable(11, theme);
        } catch (Exception ignored) {
        }
        return binding.getRoot();
    }

    public Theme getAppTheme() {
        return theme;
    }
}
