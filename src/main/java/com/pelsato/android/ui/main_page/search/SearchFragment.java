/*
 * Searches Flickr by text and shows the results in an endlessly scrolling list. A search from the
 * button or the keyboard's search action clears the list, resets paging to page 1 and asks the
 * view model. Scrolling near the end requests the next page for the same text. The observer only
 * appends, so each page lands after the previous ones, and a fresh search depends on the clear
 * done beforehand. A network callback registered in onResume repeats page 1 of the last text while
 * the list is empty, and onPause unregisters it.
 */
package com.pelsato.android.ui.main_page.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;

import com.github.alex31n.andutils.android.ViewHelper;
import com.github.alex31n.andutils.android.utils.KeyboardUtils;
import com.github.alex31n.andutils.android.utils.LogHelper;
import com.pelsato.android.R;
import com.pelsato.android.databinding.FragmentSearchBinding;
import com.pelsato.android.ui.base.BaseFragment;
import com.pelsato.android.ui.common.PhotoAdapter;
import com.pelsato.android.ui.details.DetailsActivity;
import com.pelsato.android.utils.Constants;
import com.pelsato.android.utils.EndlessRecyclerViewScrollListener;
import com.pelsato.android.utils.LayoutManagerHelper;
import com.pelsato.android.utils.NetworkManager;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment<SearchViewModel, FragmentSearchBinding> {


    PhotoAdapter photoAdapter;
    int pageNo =1;
    /**
     * Null until the first search. It is kept so that paging, the details screen and the network
     * retry reuse the last submitted text.
     */
    String searchText;
    NetworkManager networkManager;
    @Override
    protected Class<SearchViewModel> getViewModelClass() {
        return SearchViewModel.class;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        networkManager = NetworkManager.newInstance(requireContext());
        initView();
        observeData();
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(LayoutManagerHelper.getLayoutManager(requireActivity()));
        photoAdapter = new PhotoAdapter();
        binding.recyclerView.setAdapter(photoAdapter);
        binding.btnSearch.setOnClickListener(view -> searchPhoto());
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(binding.recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Example: onLoadMore with page 1 asks for page 2 of the current searchText.
                pageNo = (page+ 1);
                viewModel.searchPhoto(searchText,pageNo);
            }
        });
        binding.textSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchPhoto();
                // Returning true consumes the search action; other actions fall through to default
                // handling.
                return true;
            }
            return false;
        });
        photoAdapter.setOnItemClickListener(position -> {
            DetailsActivity.photoList = photoAdapter.getItems();
            Intent intent = new Intent(getActivity(), DetailsActivity.class);
            intent.putExtra(Constants.EXTRA_POSITION, position);
            intent.putExtra(Constants.EXTRA_FLAG, Constants.FLAG_PHOTO_SEARCH);
            // Unlike the other screens, search results also pass the query text along with the
            // page number.
            intent.putExtra(Constants.EXTRA_TEXT, searchText);
            intent.putExtra(Constants.EXTRA_PAGE_NO,pageNo);
            startActivity(intent);
        });
    }

    private void observeData() {
        viewModel.getPhotoListLiveData().observe(getViewLifecycleOwner(), flickrPhotos -> {
            // A null response, a null list or an empty page adds nothing, yet the layout is still
            // refreshed, so a search with no hits shows textNoContent.
            if (flickrPhotos != null && flickrPhotos.getPhotoList() != null && !flickrPhotos.getPhotoList().isEmpty()) {
                photoAdapter.addItems(flickrPhotos.getPhotoList());
            }
            updateLayout();
        });
    }

    private void updateLayout() {
        if (photoAdapter.getItemCount() > 0) {
            ViewHelper.showView(binding.recyclerView);
            ViewHelper.hideView(binding.textNoContent);
        } else {
            ViewHelper.showView(binding.textNoContent);
            ViewHelper.hideView(binding.recyclerView);
        }
    }

    private void searchPhoto() {
         searchText = binding.textSearch.getText().toString();
        // Clearing before the request matters because the observer appends; without it, new
        // results would follow the old ones.
        photoAdapter.setItems(new ArrayList<>());
        pageNo = 1;
        viewModel.searchPhoto(searchText,pageNo);
        KeyboardUtils.hideSoftKeyboard(binding.textSearch);
    }

    @Override
    public void onResume() {
        super.onResume();
        networkManager.registerNetworkCallback(connected -> {
            LogHelper.d(TAG, " onResume network connected: " + connected);
            if (photoAdapter.getItemCount() <= 0) {
                LogHelper.d(TAG, " onResume: searchPhoto Called");
                // searchText is passed as is, so before any search this sends null.
                viewModel.searchPhoto(searchText,1);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        networkManager.unregisterNetworkCallback();
    }
}
