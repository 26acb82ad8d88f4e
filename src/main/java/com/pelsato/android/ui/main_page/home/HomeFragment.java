/*
 * Shows recent Flickr photos in an endlessly scrolling list with pull-to-refresh. Scrolling near
 * the end asks the view model for the next page, and pulling down reloads page 1 through
 * getPhotosNoCache. A network callback registered in onResume loads page 1 while the list is still
 * empty; onPause unregisters it. One observer receives every page: it replaces the list while the
 * refresh spinner is showing and appends otherwise.
 */
package com.pelsato.android.ui.main_page.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.alex31n.andutils.android.utils.LogHelper;
import com.pelsato.android.R;
import com.pelsato.android.databinding.FragmentHomeBinding;
import com.pelsato.android.ui.base.BaseFragment;
import com.pelsato.android.ui.common.PhotoAdapter;
import com.pelsato.android.ui.details.DetailsActivity;
import com.pelsato.android.utils.Constants;
import com.pelsato.android.utils.EndlessRecyclerViewScrollListener;
import com.pelsato.android.utils.LayoutManagerHelper;
import com.pelsato.android.utils.NetworkManager;

public class HomeFragment extends BaseFragment<HomeViewModel, FragmentHomeBinding> {


    private PhotoAdapter adapter;
    /**
     * Last page requested; reset to 1 on refresh and sent to the details screen.
     */
    private int pageNo = 1;
    NetworkManager networkManager;

    @Override
    protected Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        networkManager = NetworkManager.newInstance(requireContext());
        init();
        observeData();

    }

    private void init() {
        adapter = new PhotoAdapter();
        RecyclerView.LayoutManager layoutManager = LayoutManagerHelper.getLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(binding.recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Example: onLoadMore with page 2 sets pageNo to 3 and requests page 3.
                pageNo = page + 1;
                viewModel.getPhotos(pageNo);
            }
        });

        adapter.setOnItemClickListener(position -> {
            DetailsActivity.photoList = adapter.getItems();
            Intent intent = new Intent(getActivity(), DetailsActivity.class);
            intent.putExtra(Constants.EXTRA_POSITION, position);
            intent.putExtra(Constants.EXTRA_FLAG, Constants.FLAG_PHOTO_RECENT);
            intent.putExtra(Constants.EXTRA_PAGE_NO, pageNo);
            startActivity(intent);
        });
        binding.refreshView.setOnRefreshListener(() -> {
            // The spinner is still showing when the result arrives, so the observer replaces the
            // list instead of appending the page-1 results.
            pageNo = 1;
            viewModel.getPhotosNoCache(pageNo);
        });

    }

    private void observeData() {


        viewModel.getPhotoMutableLiveData().observe(getViewLifecycleOwner(), photos -> {
            LogHelper.d(TAG, "refreshView refreshing: " + binding.refreshView.isRefreshing());
            // Empty results, including the view model's initial empty list, leave the adapter
            // untouched but still stop the spinner.
            if (photos.size() > 0) {
                if (binding.refreshView.isRefreshing()) {
                    adapter.setItems(photos);
                } else {
                    adapter.addItems(photos);
                }
            }
            binding.refreshView.setRefreshing(false);
        });
    }

    private void requestForData() {
        viewModel.getPhotos(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        networkManager.registerNetworkCallback(connected -> {
            LogHelper.d(TAG, " onResume network connected: " + connected);
            // The connected flag is only logged. Any callback that arrives while the list is empty
            // requests page 1, so a failed first load is retried on the next callback.
            if (adapter.getItemCount() <= 0) {
                requestForData();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        networkManager.unregisterNetworkCallback();
    }
}
