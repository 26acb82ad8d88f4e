/*
 * Holds the details screen's photo batches and the chosen download URL as LiveData for the
 * activity to observe. Batches come from three sources: a preset list, a Flickr query map, or
 * favorites fetched from a start value. Each emission is one batch, which the activity appends
 * rather than using as a replacement list. The download URL is set from outside. The activity
 * reads it again after a storage permission is granted.
 */
package com.pelsato.android.ui.details;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelsato.android.data.database.entity.FavoritePhoto;
import com.pelsato.android.model.Photo;
import com.pelsato.android.repository.FavoritePhotoRepository;
import com.pelsato.android.repository.FlickrRepository;
import com.pelsato.android.ui.base.BaseViewModel;
import com.pelsato.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DetailsViewModel extends BaseViewModel {

    MutableLiveData<List<Photo>> photoMutableLiveData = new MutableLiveData<>();
    MutableLiveData<String> downloadUrlLiveData = new MutableLiveData<>();

    public DetailsViewModel() {
        super();
        // Starts with an empty list, so the first value an observer receives is empty, which the
        // activity ignores.
        photoMutableLiveData.setValue(new ArrayList<>());
    }

    public LiveData<List<Photo>> getPhotoMutableLiveData() {
        return photoMutableLiveData;
    }

    public LiveData<String> getDownloadUrlLiveData() {
        return downloadUrlLiveData;
    }

    public void setPhotoList(List<Photo> list) {
        this.photoMutableLiveData.setValue(list);
    }

    /**
     * Each successful response replaces the LiveData value with that page only, and the activity
     * appends it to the pager. An unsuccessful response, one with no body or a failed request
     * emits nothing.
     */
    public void getPhotos(Map<String, String> map) {
        addDisposable(FlickrRepository.getFlickrPhotos(map)
                .subscribe(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        photoMutableLiveData.setValue(response.body().getPhotoList());
                    }
                }, throwable -> Log.e(TAG, "getPhotos: ", throwable)));
    }

    /**
     * Each favorite row is converted to a Photo. The list is emitted even when empty, and the
     * activity then adds nothing and keeps loading off.
     */
    public void getFavoritePhotos(int start) {
        addDisposable(FavoritePhotoRepository.getRecentPhotos(start)
                .subscribe(favoritePhotos -> {
                    List<Photo> photos = new ArrayList<>();
                    for (FavoritePhoto favoritePhoto : favoritePhotos) {
                        photos.add(Utils.getPhotoFromFavoritePhoto(favoritePhoto));
                    }
                    photoMutableLiveData.setValue(photos);
                }, error -> Log.e(TAG, "getFavoritePhotos: ", error)));
    }

    public void setDownloadUrlLiveData(String url) {
        // Every set notifies the activity, which starts a download for the new URL, including one
        // equal to the previous URL.
        downloadUrlLiveData.setValue(url);
    }
}
