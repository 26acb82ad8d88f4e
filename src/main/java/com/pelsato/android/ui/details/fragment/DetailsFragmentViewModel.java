/*
 * Holds the details screen's state as LiveData and fills it from repository streams: photo sizes,
 * photo info, photos for a query, and the stored favorite record for a photo id. Each request
 * subscribes to a stream and passes the subscription to addDisposable from BaseViewModel. The
 * callbacks write results with setValue, so they must run on the main thread. Getters return plain
 * LiveData, so only this class changes the values. Insert and delete of favorites report their
 * outcome through an optional SimpleListener. Delete also clears the favorite LiveData, while
 * insert leaves it as it is.
 */
package com.pelsato.android.ui.details.fragment;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.alex31n.andutils.android.utils.LogHelper;
import com.pelsato.android.data.database.entity.FavoritePhoto;
import com.pelsato.android.model.FlickrSizes;
import com.pelsato.android.model.Photo;
import com.pelsato.android.model.PhotoInfo;
import com.pelsato.android.repository.FavoritePhotoRepository;
import com.pelsato.android.repository.FlickrRepository;
import com.pelsato.android.ui.base.BaseViewModel;
import com.pelsato.android.utils.SimpleListener;
import com.pelsato.android.utils.flickr.FlickrQueryHelper;

import java.util.List;
import java.util.Map;

public class DetailsFragmentViewModel extends BaseViewModel {
    private MutableLiveData<FlickrSizes> sizeLiveData;
    private MutableLiveData<PhotoInfo> photoInfoLiveData;
    /**
     * Filled only by getTagPhotos and never set to null, because that method posts only a non-null
     * list.
     */
    private MutableLiveData<List<Photo>> similarPhotoLiveData;
    private MutableLiveData<FavoritePhoto> favoritePhotoLiveData;

    public DetailsFragmentViewModel() {
        sizeLiveData = new MutableLiveData<>();
        photoInfoLiveData = new MutableLiveData<>();
        similarPhotoLiveData = new MutableLiveData<>();
        favoritePhotoLiveData = new MutableLiveData<>();

        // An explicit null gives observers an immediate emission, so the screen shows the
        // not-favorite state before the lookup returns. An empty MutableLiveData would emit
        // nothing.
        favoritePhotoLiveData.setValue(null);
    }

    public LiveData<FlickrSizes> getSizeLiveData() {
        return sizeLiveData;
    }

    public LiveData<PhotoInfo> getPhotoInfoLiveData() {
        return photoInfoLiveData;
    }

    public LiveData<List<Photo>> getSimilarPhotoLiveData() {
        return similarPhotoLiveData;
    }

    public LiveData<FavoritePhoto> getFavoritePhotoLiveData() {
        return favoritePhotoLiveData;
    }

    public void getPhotoSize(final long photoId) {
        addDisposable(
                FlickrRepository
                        .getFlickrPhotoSizes(FlickrQueryHelper.getPhotoSizeQuery(photoId))
                        .subscribe(response -> {
                            // Unsuccessful HTTP responses and stream errors leave the old value in
                            // place. A successful response is stored even if its body is null.
                            if (response.isSuccessful()) {
                                sizeLiveData.setValue(response.body());
                            }
                        }, throwable -> Log.e(TAG, "getPhotoSize: ", throwable)));
    }

    public void getPhotoInfo(final long photoId) {
        addDisposable(
                FlickrRepository
                        .getFlickrPhotoInfo(FlickrQueryHelper.getPhotoInfoQuery(photoId))
                        .subscribe(response -> {
                            if (response.isSuccessful()) {
                                // Same rule as the size request: only a successful response
                                // replaces the value, and a failure is only logged.
                                photoInfoLiveData.setValue(response.body());
                            }
                        }, throwable -> Log.e(TAG, "getPhotoSize: ", throwable)));
    }

    public void getTagPhotos(Map<String, String> query) {
        addDisposable(
                FlickrRepository
                        .getFlickrPhotos(query)
                        .subscribe(response -> {
                            // The list is posted only when the response succeeded and both the
                            // body and its list are non-null.
                            if (response.isSuccessful() && response.body() != null &&
                                    response.body().getPhotoList() != null) {
                                similarPhotoLiveData.setValue(response.body().getPhotoList());
                            }
                        }, throwable -> Log.e(TAG, "getTagPhotos: ", throwable)));
    }


    public void insertFavoritePhoto(FavoritePhoto photo, SimpleListener listener) {
        addDisposable(
                FavoritePhotoRepository.insert(photo)
                        .subscribe(val -> {
                            // The emitted value is logged as the new row id. Success does not
                            // touch favoritePhotoLiveData, and the listener may be null.
                            LogHelper.d(TAG, "insert id" + val);

                            if (listener != null)
                                listener.onSuccess();
                        }, throwable -> {
                            Log.e(TAG, "insertFavoritePhoto: ", throwable);

                            if (listener != null)
                                listener.onFailed();
                        }));
    }

    public void getFavoritePhoto(long photoId) {
        addDisposable(
                FavoritePhotoRepository.getFavoritePhotos(photoId)
                        .subscribe(favoritePhoto -> {
                                    // Each emission from the repository replaces the current
                                    // record.
                                    favoritePhotoLiveData.setValue(favoritePhoto);
                                },
                                throwable -> {
                                    // On error the value falls back to null, so the screen shows
                                    // the photo as not favorite.
                                    favoritePhotoLiveData.setValue(null);
                                    Log.e(TAG, "getFavoritePhoto: ", throwable);
                                }
                        ));
    }

    public void removeFavoritePhoto(FavoritePhoto favoritePhoto, SimpleListener listener) {
        addDisposable(
                FavoritePhotoRepository.delete(favoritePhoto)
                        .subscribe(
                                () -> {
                                    // Cleared before the listener runs, so the observer switches
                                    // the icon back to outlined as the success toast appears.
                                    favoritePhotoLiveData.setValue(null);

                                    if (listener != null)
                                        listener.onSuccess();

                                    LogHelper.d(TAG, "removeFavoritePhoto");
                                },
                                throwable -> {
                                    Log.e(TAG, "getFavoritePhoto: ", throwable);

                                    if (listener != null)
                                        listener.onFailed();
                                }
                        ));
    }
}
