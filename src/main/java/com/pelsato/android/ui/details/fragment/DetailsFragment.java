/*
 * Shows one photo passed in as an argument, loads its extra info and favorite state through
 * DetailsFragmentViewModel, and wires taps that open the full-screen viewer, the owner's profile,
 * the license page and a size picker for downloading. onCreate reads the photo and gets a
 * ViewModel scoped to the host activity. onActivityCreated binds the photo, starts both loads in
 * init and then registers observers in observeData. LiveData hands the latest value to a new
 * observer, so a result that arrives first is not lost. The observers copy the info and the
 * favorite record into fields that the click handlers read.
 */
package com.pelsato.android.ui.details.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.github.alex31n.andutils.android.utils.LogHelper;
import com.pelsato.android.R;
import com.pelsato.android.data.database.entity.FavoritePhoto;
import com.pelsato.android.databinding.FragmentDetailsBinding;
import com.pelsato.android.model.License;
import com.pelsato.android.model.Photo;
import com.pelsato.android.model.PhotoInfo;
import com.pelsato.android.ui.base.BaseFragment;
import com.pelsato.android.ui.details.DetailsViewModel;
import com.pelsato.android.ui.details.bottom_sheet.PhotoSizeBottomSheetFragment;
import com.pelsato.android.ui.photo_view.PhotoViewActivity;
import com.pelsato.android.ui.user_details.UserDetailsActivity;
import com.pelsato.android.utils.Constants;
import com.pelsato.android.utils.DataUtils;
import com.pelsato.android.utils.SimpleListener;
import com.pelsato.android.utils.Utils;

import es.dmoral.toasty.Toasty;

public class DetailsFragment extends BaseFragment<DetailsFragmentViewModel, FragmentDetailsBinding> {
    /**
     * Key under which newInstance stores the photo and onCreate reads it back.
     */
    private static final String ARG_PHOTO = "arg_photo";
    private Photo photo;
    private PhotoInfo photoInfo;
    /**
     * Last value emitted by the favorite LiveData; null means the photo is not stored, which makes
     * the favorite button insert instead of remove.
     */
    private FavoritePhoto favoritePhoto;
    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with the host activity and
     * is separate from the fragment's own viewModel.
     */
    private DetailsViewModel detailsViewModel;

    @Override
    protected Class<DetailsFragmentViewModel> getViewModelClass() {
        return DetailsFragmentViewModel.class;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_details;
    }

    public static DetailsFragment newInstance(Photo photo) {
        DetailsFragment fragment = new DetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PHOTO, photo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailsViewModel = new ViewModelProvider(requireActivity()).get(DetailsViewModel.class);
        // Without arguments photo stays null, so init skips both loads and showDownloadDialog
        // returns at once.
        if (getArguments() != null) {
            photo = getArguments().getParcelable(ARG_PHOTO);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.setPhoto(photo);

        init();
        observeData();
    }

    private void init() {
        if (photo != null) {
            // Results come back through the LiveData observed in observeData, not as return
            // values.
            viewModel.getPhotoInfo(photo.getId());
            viewModel.getFavoritePhoto(photo.getId());
        }

        binding.image.setOnClickListener(view -> {
            Intent intent = new Intent(requireActivity(), PhotoViewActivity.class);
            intent.putExtra(Constants.EXTRA_PHOTO, photo);
            startActivity(intent);
        });

        binding.btnFavorite.setOnClickListener(view -> {
            // The choice follows the field, which only the favorite observer sets, so a second tap
            // before the LiveData emits again repeats the same action.
            if (favoritePhoto == null) {
                // This local shadows the field, which stays null here; the record is built from
                // the photo's own data.
                FavoritePhoto favoritePhoto = Utils.getFavoritePhotoFromFlickrPhoto(photo);
                viewModel.insertFavoritePhoto(favoritePhoto, new SimpleListener() {
                    @Override
                    public void onSuccess() {
                        Toasty.success(requireActivity(), R.string.msg_add_favorite_success, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed() {
                        Toasty.error(requireActivity(), R.string.msg_add_favorite_error, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                viewModel.removeFavoritePhoto(favoritePhoto, new SimpleListener() {
                    @Override
                    public void onSuccess() {
                        Toasty.success(requireActivity(), R.string.msg_remove_favorite_success, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed() {
                        Toasty.error(requireActivity(), R.string.msg_remove_favorite_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        binding.btnDownload.setOnClickListener((View v) -> {
            showDownloadDialog();
        });

        binding.layoutUser.setOnClickListener(view -> {
            // Owner data comes from the loaded info, so a tap before that load finishes does
            // nothing.
            if (photoInfo == null) return;

            Intent intent = new Intent(requireActivity(), UserDetailsActivity.class);
            intent.putExtra(Constants.EXTRA_OWNER, photoInfo.getOwner());
            startActivity(intent);
        });

        binding.textLicense.setOnClickListener(view -> {
            // The photo's license code is mapped to a License, and a browser view is opened only
            // when that license has a non-empty URL.
            License license = DataUtils.getLicense(photo.getLicense());
            if (license != null && !TextUtils.isEmpty(license.getUrl())) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(license.getUrl()));
                startActivity(myIntent);
            }
        });
    }

    private void observeData() {
        viewModel.getSizeLiveData().observe(getViewLifecycleOwner(), sizes -> {

        });

        viewModel.getPhotoInfoLiveData().observe(getViewLifecycleOwner(), photoInfo -> {
            // Kept for the user-row click handler, which needs the owner from this info.
            this.photoInfo = photoInfo;
            binding.setPhotoInfo(photoInfo);
        });

        viewModel.getFavoritePhotoLiveData().observe(getViewLifecycleOwner(), favoritePhoto -> {
            // A null emission, either the initial one or one after removal, shows the outlined
            // icon.
            this.favoritePhoto = favoritePhoto;
            updateFavoriteButton();
        });
    }

    private void updateFavoriteButton() {
        if (favoritePhoto != null) {
            // The tag mirrors the state, 1 for stored and 0 for not stored, alongside the filled
            // or outlined icon.
            binding.btnFavorite.setTag(1);
            binding.btnFavorite.setImageResource(R.drawable.ic_favorite_24);
        } else {
            binding.btnFavorite.setTag(0);
            binding.btnFavorite.setImageResource(R.drawable.ic_favorite_border_24);
        }
    }

    private void showDownloadDialog() {
        if (photo == null) return;

        PhotoSizeBottomSheetFragment bottomSheetFragment =
                PhotoSizeBottomSheetFragment.newInstance(photo);
        bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getTag());
        // The sheet reports the chosen size as a URL string, which goes to the activity-scoped
        // ViewModel so the host activity can act on it.
        bottomSheetFragment.setOnItemClickListener(url -> {
            LogHelper.d(TAG, "photo url: " + url);
            detailsViewModel.setDownloadUrlLiveData(url);
        });
    }

}
