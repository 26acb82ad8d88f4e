/*
 * Shows a dialog fragment whose content is inflated from fragment_progress_dialog through data
 * binding, using a translucent theme with no title bar.
 */
package com.pelsato.android.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.pelsato.android.R;
import com.pelsato.android.databinding.FragmentProgressDialogBinding;

public class ProgressDialog extends DialogFragment {

    FragmentProgressDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress_dialog, container, false);

        return binding.getRoot();
    }

    @Override
    public int getTheme() {
        return android.R.style.Theme_Translucent_NoTitleBar;
    }
}
