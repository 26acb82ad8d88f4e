/*
 * Fetches pages of recent Flickr photos and publishes each page, one at a time, through a single
 * LiveData that the home screen observes. Both fetch methods build the query with
 * FlickrQueryHelper.getPhotosQueryMap and differ only in the repository call. getPhotosNoCache
 * serves pull-to-refresh.
 */
package com.pelsato.android.ui.main_page.home;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.alex31n.andutils.android.utils.LogHelper;
import com.pelsato.android.model.Photo;
import com.pelsato.android.repository.FlickrRepository;
import com.pelsato.android.ui.base.BaseViewModel;
import com.pelsato.android.utils.flickr.FlickrQueryHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends BaseViewModel {
    MutableLiveData<List<Photo>> photoMutableLiveData;

    public HomeViewModel() {
        photoMutableLiveData = new MutableLiveData<>();
        // Starting with an empty list gives observers a non-null list, so the fragment's size
        // check sees zero on the first delivery.
        photoMutableLiveData.setValue(new ArrayList<>());
    }

    public LiveData<List<Photo>> getPhotoMutableLiveData() {
        return photoMutableLiveData;
    }

    public void getPhotos(int pageNumber) {
        addDisposable(FlickrRepository.getFlickrPhotos(FlickrQueryHelper.getPhotosQueryMap(pageNumber))
                .subscribe(flickrPhotosResponse -> {
                    LogHelper.d(TAG, "flickrPhotosResponse: " + flickrPhotosResponse);
                    // An unsuccessful response, a null body or a null photo list publishes an
                    // empty list, which the fragment treats as nothing to add. A thrown error is
                    // only logged and publishes nothing.
                    if (flickrPhotosResponse.isSuccessful() && flickrPhotosResponse.body() != null && flickrPhotosResponse.body().getPhotoList() != null)
                        photoMutableLiveData.setValue(flickrPhotosResponse.body().getPhotoList());
                    else
                        photoMutableLiveData.setValue(new ArrayList<>());
                }, throwable -> Log.e(TAG, "getPhotos: ", throwable)));
    }

    /**
     * Same handling as getPhotos, but the request goes through getFlickrPhotosRefresh.
     */
    public void getPhotosNoCache(int pageNumber) {
        addDisposable(FlickrRepository.getFlickrPhotosRefresh(FlickrQueryHelper.getPhotosQueryMap(pageNumber))
                .subscribe(flickrPhotosResponse -> {
                    LogHelper.d(TAG, "flickrPhotosResponse: " + flickrPhotosResponse);
                    if (flickrPhotosResponse.isSuccessful() && flickrPhotosResponse.body() != null && flickrPhotosResponse.body().getPhotoList() != null)
                        photoMutableLiveData.setValue(flickrPhotosResponse.body().getPhotoList());
                    else
                        photoMutableLiveData.setValue(new ArrayList<>());
                }, throwable -> Log.e(TAG, "getPhotos: ", throwable)));
    }
}
