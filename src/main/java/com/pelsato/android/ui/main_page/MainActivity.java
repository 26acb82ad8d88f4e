package com.pelsato.android.ui.main_page;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelsato.android.R;
import com.pelsato.android.databinding.ActivityMainBinding;
import com.pelsato.android.ui.base.BaseActivity;
import com.pelsato.android.ui.info.InfoActivity;
import com.pelsato.android.ui.main_page.favorite.FavoritesFragment;
import com.pelsato.android.ui.main_page.home.HomeFragment;
import com.pelsato.android.ui.main_page.search.SearchFragment;

/**
 * The launcher. The bottom navigation switches between Home, Search and Favorites and opens Info.
 * Each tab's fragment is added the first time it is chosen and then only hidden and shown, so it
 * keeps its list and scroll position.
 */
public class MainActivity extends BaseActivity<MainViewModel, ActivityMainBinding> {
    private Fragment activeFragment;

    @Override
    protected Class<MainViewModel> getViewModelClass() {
        return MainViewModel.class;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.bottomNavigation.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);

        if (savedInstanceState == null) {
            showFragment(HomeFragment.class);
        } else {
            // The fragment manager restores the tabs with their hidden state; the shown one is
            // the active tab.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.fragment_container && !fragment.isHidden())
                    activeFragment = fragment;
            }
        }
    }

    private boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_home:
                showFragment(HomeFragment.class);
                return true;
            case R.id.nav_search:
                showFragment(SearchFragment.class);
                return true;
            case R.id.nav_favorites:
                showFragment(FavoritesFragment.class);
                return true;
            case R.id.nav_info:
                // Info is a screen of its own, so the selected tab stays as it is.
                startActivity(new Intent(this, InfoActivity.class));
                return false;
        }
        return false;
    }

    private void showFragment(Class<? extends Fragment> fragmentClass) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = fragmentClass.getName();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null && fragment == activeFragment)
            return;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (activeFragment != null)
            transaction.hide(activeFragment);
        if (fragment == null) {
            fragment = fragmentManager.getFragmentFactory().instantiate(getClassLoader(), tag);
            transaction.add(R.id.fragment_container, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        activeFragment = fragment;
    }
}
