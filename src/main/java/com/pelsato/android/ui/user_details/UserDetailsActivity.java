/*
 * Shows one Flickr user's profile. It reads an Owner from the launching intent, binds it to the
 * layout, and asks UserDetailsViewModel for that user's photos. When the LiveData delivers them,
 * it fills the grid or shows the no-content text, then picks a random photo as the cover. Tapping
 * a photo opens DetailsActivity at that position.
 */
package com.pelsato.android.ui.user_details;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.github.alex31n.andutils.android.ViewHelper;
import com.github.alex31n.andutils.android.utils.LogHelper;
import com.pelsato.android.R;
import com.pelsato.android.databinding.ActivityUserDetailsBinding;
import com.pelsato.android.model.Owner;
import com.pelsato.android.model.Photo;
import com.pelsato.android.ui.base.BaseActivity;
import com.pelsato.android.ui.common.PhotoAdapter;
import com.pelsato.android.ui.details.DetailsActivity;
import com.pelsato.android.utils.Constants;
import com.pelsato.android.utils.ImageHelper;
import com.pelsato.android.utils.LayoutManagerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class UserDetailsActivity extends BaseActivity<UserDetailsViewModel, ActivityUserDetailsBinding> {

    private PhotoAdapter adapter;
    /**
     * Null when the intent carries no EXTRA_OWNER; then no photos are requested.
     */
    private Owner owner;

    /**
     * Starts as an empty list so that updateCover always has a list, even before any data arrives;
     * each non-null delivery replaces it.
     */
    List<Photo> photoList = new ArrayList<>();

    @Override
    protected Class<UserDetailsViewModel> getViewModelClass() {
        return UserDetailsViewModel.class;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            owner = getIntent().getParcelableExtra(Constants.EXTRA_OWNER);
        }

        // initView must run before observeData because the observer writes into adapter, which
        // initView creates.
        initView();
        observeData();
    }

    private void initView() {
        if (owner != null) {
            binding.setOwner(owner);
            ImageHelper.profileImageAsBitmap(binding.profileImage, owner.getBuddyIconR());
            // The request can start before the adapter exists because results only reach the
            // screen through the LiveData observed afterwards.
            viewModel.getUserPhotos(owner.getNsid());
        }

        binding.recyclerView.setLayoutManager(LayoutManagerHelper.getLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        adapter = new PhotoAdapter();
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(position -> {
            // DetailsActivity reads its photos from this static field, so the field is set before
            // startActivity; the intent itself carries only the index into that list and
            // FLAG_USER_PHOTO.
            DetailsActivity.photoList = adapter.getItems();
            Intent intent = new Intent(this, DetailsActivity.class);
            intent.putExtra(Constants.EXTRA_POSITION, position);
            intent.putExtra(Constants.EXTRA_FLAG, Constants.FLAG_USER_PHOTO);
            startActivity(intent);

        });


        binding.btnClose.setOnClickListener(view -> finish());
    }

    private void observeData() {
        // The observer is tied to this activity's lifecycle, so it stops receiving values once the
        // activity is destroyed.
        viewModel.getPhotoLiveData().observe(this, flickrPhotos -> {
            if (flickrPhotos != null) {
                photoList = flickrPhotos.getPhotoList();
                // An empty result shows the no-content text instead of an empty grid.
                if (photoList.size() > 0) {
                    adapter.setItems(photoList);
                    ViewHelper.hideView(binding.textNoContent);
                    ViewHelper.showView(binding.recyclerView);

                } else {
                    ViewHelper.showView(binding.textNoContent);
                    ViewHelper.hideView(binding.recyclerView);
                }

            }
            // Runs even when the delivered value is null; photoList then keeps its earlier
            // contents.
            updateCover();
        });
    }

    /**
     * Picks the cover with nextInt(size), which gives 0 to size-1, so five photos give an index
     * from 0 to 4. An empty list makes nextInt(0) throw IllegalArgumentException, which the catch
     * turns into the default cover image.
     */
    private void updateCover() {
        try {
            Random random = new Random();
            int position = random.nextInt(photoList.size());

            LogHelper.d(TAG, "Random index: " + position);
            Photo photo = photoList.get(position);
            ImageHelper.loadImage(binding.profileCover, photo.getThumbnail());

        } catch (Exception e) {
            Log.e(TAG, "updateCover: ", e);
            binding.profileCover.setImageResource(R.drawable.img_default_profile_cover);
        }
    }
}
