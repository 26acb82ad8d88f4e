/*
 * Loads every stored favorite from FavoritePhotoRepository, converts each one to a Photo with
 * Utils, and publishes the list for the favorites screen. The subscription is registered with
 * addDisposable from the base class.
 */
package com.pelsato.android.ui.main_page.favorite;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.alex31n.andutils.android.utils.LogHelper;
import com.pelsato.android.data.database.entity.FavoritePhoto;
import com.pelsato.android.model.Photo;
import com.pelsato.android.repository.FavoritePhotoRepository;
import com.pelsato.android.ui.base.BaseViewModel;
import com.pelsato.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FavoritesViewModel extends BaseViewModel {

    private final MutableLiveData<List<Photo>> photoListLiveData = new MutableLiveData<>();

    public FavoritesViewModel() {

    }

    public LiveData<List<Photo>> getPhotoListLiveData() {
        return photoListLiveData;
    }

    public void getFavoritePhotos() {
        addDisposable(FavoritePhotoRepository.getAllPhotos().subscribe(favoritePhotos -> {
            LogHelper.d(TAG, "getFavoritePhotos: " + favoritePhotos.size());
            // A fresh list is built on each emission, so an empty store publishes an empty list
            // and the screen shows its empty message.
            List<Photo> photos = new ArrayList<>();
            for (FavoritePhoto photo : favoritePhotos) {
                photos.add(Utils.getPhotoFromFavoritePhoto(photo));
            }
            // setValue is LiveData's main-thread setter. A failed load is only logged, and the
            // last published list stays in place.
            photoListLiveData.setValue(photos);
        }, throwable -> Log.e(TAG, "getFavoritePhotos: ", throwable)));
    }

}
