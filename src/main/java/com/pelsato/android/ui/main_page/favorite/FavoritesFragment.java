/*
 * Shows saved favorite photos in a list and opens the details screen on a tap. Once the activity
 * is created, it builds the list, asks the view model to load favorites and then observes the view
 * model's list. Each emission goes to the adapter and switches between the list and the empty
 * message. Tapping a row hands the whole current list to DetailsActivity through its static field,
 * and passes the position, favorite flag and page number as extras.
 */
package com.pelsato.android.ui.main_page.favorite;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.github.alex31n.andutils.android.ViewHelper;
import com.pelsato.android.R;
import com.pelsato.android.databinding.FragmentFavoriteBinding;
import com.pelsato.android.ui.base.BaseFragment;
import com.pelsato.android.ui.common.PhotoAdapter;
import com.pelsato.android.ui.details.DetailsActivity;
import com.pelsato.android.utils.Constants;
import com.pelsato.android.utils.LayoutManagerHelper;

public class FavoritesFragment extends BaseFragment<FavoritesViewModel, FragmentFavoriteBinding> {

    PhotoAdapter adapter;
    /**
     * Only set to 1 in this class; it is forwarded to the details screen as the page number.
     */
    int pageNo = 1;

    @Override
    protected Class<FavoritesViewModel> getViewModelClass() {
        return FavoritesViewModel.class;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_favorite;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        observeData();
    }

    private void initView() {
        adapter = new PhotoAdapter();
        binding.recyclerView.setLayoutManager(LayoutManagerHelper.getLayoutManager(requireActivity()));
        binding.recyclerView.setAdapter(adapter);
        viewModel.getFavoritePhotos();

        adapter.setOnItemClickListener(position -> {
            // The list travels through a static field rather than the intent, so it must be
            // assigned before startActivity.
            DetailsActivity.photoList = adapter.getItems();
            Intent intent = new Intent(getActivity(), DetailsActivity.class);
            intent.putExtra(Constants.EXTRA_POSITION, position);
            // The flag identifies the calling screen: this one sends FLAG_PHOTO_FAVORITE, home
            // sends FLAG_PHOTO_RECENT and search sends FLAG_PHOTO_SEARCH.
            intent.putExtra(Constants.EXTRA_FLAG, Constants.FLAG_PHOTO_FAVORITE);
            intent.putExtra(Constants.EXTRA_PAGE_NO, pageNo);
            startActivity(intent);
        });
    }

    private void observeData() {
        viewModel.getPhotoListLiveData().observe(getViewLifecycleOwner(), photos -> {
            adapter.setItems(photos);
            updateLayout();
        });
    }

    private void updateLayout() {
        // An empty favorites list shows textNoContent and hides the list; one or more rows do the
        // reverse.
        if (adapter.getItemCount() > 0) {
            ViewHelper.hideView(binding.textNoContent);
            ViewHelper.showView(binding.recyclerView);
        } else {
            ViewHelper.showView(binding.textNoContent);
            ViewHelper.hideView(binding.recyclerView);
        }
    }
}
