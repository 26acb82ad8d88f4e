/*
 * Shows photos full screen in a swipeable pager and loads more as the user nears the end of what
 * is loaded. Launch extras pick the start page, the page number and which source (recent, search,
 * favorites or tag) supplies later batches, while a static list seeds the first batch. Each batch
 * the view model emits is appended to the pager adapter. A flag blocks a new request until a
 * non-empty batch arrives. The view model also emits download URLs, which open a download dialog
 * after a storage-permission check on Android versions that need it.
 */
package com.pelsato.android.ui.details;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.github.alex31n.andutils.android.utils.AlertDialogUtils;
import com.github.alex31n.andutils.android.utils.LogHelper;
import com.pelsato.android.R;
import com.pelsato.android.databinding.ActivityDetailsBinding;
import com.pelsato.android.model.Photo;
import com.pelsato.android.model.Tag;
import com.pelsato.android.ui.base.BaseActivity;
import com.pelsato.android.ui.common.download_dialog.DownloadFragmentFragment;
import com.pelsato.android.utils.Constants;
import com.pelsato.android.utils.flickr.FlickrQueryHelper;

import java.util.List;

public class DetailsActivity extends BaseActivity<DetailsViewModel, ActivityDetailsBinding> {
    /**
     * Read once in onCreate, so it must be set before the activity is created; when non-null it
     * becomes the first batch the pager shows.
     */
    public static List<Photo> photoList;
    private ScreenSlidePagerAdapter screenSlidePagerAdapter;
    /**
     * Selects which query updatePhotos runs; a value matching none of the four cases loads nothing
     * but still advances pageNo and turns loading off.
     */
    private int FLAG;
    private Tag tag;
    private String searchText;

    @Override
    protected Class<DetailsViewModel> getViewModelClass() {
        return DetailsViewModel.class;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_details;
    }

    /**
     * Page index to show after each batch is appended; kept in step with the selected page.
     */
    private int position = 0;
    /**
     * Last page number requested. updatePhotos increments it before querying, so an intent value
     * of 1 makes the next request page 2. Without the extra it becomes 0, not 1.
     */
    private int pageNo = 1;
    private int pageLimit = 10;
    /**
     * Cleared when a request starts and set again only by a non-empty batch, so a failed or empty
     * response leaves further loading off.
     */
    boolean isLoadMoreEnabled = true;

    private final int PERMISSION_REQUEST_CODE = 2536;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets this screen's enter animation; onBackPressed sets the matching exit animation.
        this.overridePendingTransition(R.anim.push_in_down, android.R.anim.fade_out);
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            position = getIntent().getIntExtra(Constants.EXTRA_POSITION, 0);
            pageNo = getIntent().getIntExtra(Constants.EXTRA_PAGE_NO, 0);
            // A missing flag falls back to FLAG_PHOTO_RECENT, the recent-photos branch of
            // updatePhotos.
            FLAG = getIntent().getIntExtra(Constants.EXTRA_FLAG, Constants.FLAG_PHOTO_RECENT);
            if (getIntent().hasExtra(Constants.EXTRA_TAG))
                tag = getIntent().getParcelableExtra(Constants.EXTRA_TAG);
            searchText = getIntent().getStringExtra(Constants.EXTRA_TEXT);
        }

        if (photoList != null) {
            // Stored as the view model's LiveData value, which the observer registered in
            // observeData delivers to the adapter like any other batch once the activity starts.
            viewModel.setPhotoList(photoList);
        }

        // Must run before observeData, because the observer writes into screenSlidePagerAdapter.
        initView();

        observeData();
    }

    private void initView() {
        screenSlidePagerAdapter = new ScreenSlidePagerAdapter(this);
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.setAdapter(screenSlidePagerAdapter);

        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int pageIndex) {
                super.onPageSelected(pageIndex);
                LogHelper.d(TAG, "onPageSelected " + position);
                position = pageIndex;
                // Loading starts once the selection is within pageLimit of the end. With 30 items
                // the threshold is 20, so selecting index 21 requests the next batch but index 20
                // does not.
                int loadThreshold = (screenSlidePagerAdapter.getItemCount() - pageLimit);
                if (position > loadThreshold && isLoadMoreEnabled) {
                    updatePhotos();
                }
            }
        });
    }

    private void observeData() {
        viewModel.getPhotoMutableLiveData().observe(this, photos -> {
            if (photos != null) {
                if (!photos.isEmpty()) {
                    screenSlidePagerAdapter.addItems(photos);

                    // Appending calls notifyDataSetChanged, so the pager is moved back to the
                    // tracked page without animation. For the first batch this is the start
                    // position from the intent.
                    binding.pager.setCurrentItem(position, false);
                    isLoadMoreEnabled = true;
                }
            }
        });

        viewModel.getDownloadUrlLiveData().observe(this, this::downloadUrl);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(android.R.anim.fade_in, R.anim.push_out_down);
    }

    private void updatePhotos() {
        pageNo++;
        switch (FLAG) {
            case Constants.FLAG_PHOTO_RECENT:
                getRecentPhotos();
                break;
            case Constants.FLAG_PHOTO_SEARCH:
                getSearchPhotos();
                break;
            case Constants.FLAG_PHOTO_FAVORITE:
                getFavoritePhotos();
                break;
            case Constants.FLAG_PHOTO_TAG:
                getTagPhotos();
                break;
        }
        // Cleared even when the chosen getter returns early, so a missing tag or search text stops
        // all further loading attempts.
        isLoadMoreEnabled = false;
    }

    private void getRecentPhotos() {
        viewModel.getPhotos(FlickrQueryHelper.getPhotosQueryMap(pageNo));
    }

    private void getTagPhotos() {
        if (tag == null) return;
        viewModel.getPhotos(FlickrQueryHelper.getTaggedPhotoQuery(tag.getTag(), pageNo, 0));
    }

    private void getSearchPhotos() {
        if (TextUtils.isEmpty(searchText)) return;
        viewModel.getPhotos(FlickrQueryHelper.getTextPhotoQuery(searchText, pageNo));
    }

    private void getFavoritePhotos() {
        // Favorites ignore pageNo. The number of photos already in the pager is passed as the
        // start value, so with 25 loaded the request uses 25.
        int itemCount = screenSlidePagerAdapter.getItemCount();
        viewModel.getFavoritePhotos(itemCount);
    }

    private void downloadUrl(String url) {
        // Runtime WRITE_EXTERNAL_STORAGE checks apply only from Android 6.0 (M) through 9. On 10
        // (Q) and later, and before 6.0, the download starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadImageWithGlide(url);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionForWriteStorage(url);
        } else {
            downloadImageWithGlide(url);
        }
    }

    private void permissionForWriteStorage(String url) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadImageWithGlide(url);
        } else {
            // True after an earlier denial without "don't ask again". The dialog explains first,
            // and only its positive button requests the permission; "Not now" leaves the download
            // undone.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.storage_permission_rationale_dialog_title)
                        .setMessage(R.string.storage_permission_rationale_dialog_message)
                        .setNegativeButton(R.string.not_now, null)
                        .setPositiveButton(R.string.continue_text, (dialog, which) -> {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                            dialog.dismiss();
                        })
                        .create()
                        .show();
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The permission callback carries no URL, so the last value emitted by the view
                // model is used. An empty result array, as when the request is interrupted, counts
                // as a denial.
                downloadImageWithGlide(viewModel.getDownloadUrlLiveData().getValue());
            } else {
                AlertDialogUtils.show(this,
                        getString(R.string.storage_permission_denied_dialog_title),
                        getString(R.string.storage_permission_denied_dialog_message));
            }
        }
    }

    private void downloadImageWithGlide(String url) {
        DownloadFragmentFragment downloadFragmentFragment = DownloadFragmentFragment.newInstance(url);
        // Made non-cancelable, so back presses and outside taps do not close it.
        downloadFragmentFragment.setCancelable(false);
        downloadFragmentFragment.show(getSupportFragmentManager(), "downloadFragmentFragment");
    }
}
