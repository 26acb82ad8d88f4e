/*
 * Holds one user's photos for the profile screen. getUserPhotos builds a user-photos query,
 * fetches it through FlickrRepository, and publishes a successful response body to photoLiveData,
 * which the activity observes.
 */
package com.pelsato.android.ui.user_details;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelsato.android.model.FlickrPhotos;
import com.pelsato.android.repository.FlickrRepository;
import com.pelsato.android.ui.base.BaseViewModel;
import com.pelsato.android.utils.flickr.FlickrQueryHelper;

public class UserDetailsViewModel extends BaseViewModel {

    /**
     * Handed out only as read-only LiveData, so only this class sets its value.
     */
    private MutableLiveData<FlickrPhotos> photoLiveData = new MutableLiveData<>();

    public LiveData<FlickrPhotos> getPhotoLiveData() {
        return photoLiveData;
    }

    public void getUserPhotos(String userId) {

        addDisposable(FlickrRepository.getFlickrPhotos(FlickrQueryHelper.getUserPhotosQuery(userId))
                .subscribe((flickrPhotosResponse, throwable) -> {
                    // A response that is unsuccessful but has no throwable is dropped silently; in
                    // either failure case the previous value stays in place.
                    if (flickrPhotosResponse != null && flickrPhotosResponse.isSuccessful()) {
                        photoLiveData.setValue(flickrPhotosResponse.body());
                    } else if (throwable != null) {
                        Log.e(TAG, "getUserPhotos error: ", throwable);
                    }
                }));
    }
}
