/*
 * Empty view model; it adds no state or behavior to BaseViewModel.
 */
package com.pelsato.android.ui.main_page;

import com.pelsato.android.ui.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {
    public MainViewModel() {
    }
}
