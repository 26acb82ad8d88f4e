/*
 * Runs text searches against Flickr one page at a time and publishes each successful response
 * body, including a null one, to the search screen. Unsuccessful responses and errors publish
 * nothing, and errors are only logged.
 */
package com.pelsato.android.ui.main_page.search;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelsato.android.model.FlickrPhotos;
import com.pelsato.android.repository.FlickrRepository;
import com.pelsato.android.ui.base.BaseViewModel;
import com.pelsato.android.utils.flickr.FlickrQueryHelper;

public class SearchViewModel extends BaseViewModel {


    private final MutableLiveData<FlickrPhotos> photoListLiveData = new MutableLiveData<>();

    public LiveData<FlickrPhotos> getPhotoListLiveData() {
        return photoListLiveData;
    }

    public SearchViewModel() {
    }
    public void emptyPhotoListLiveData(){
        // Publishes a newly constructed FlickrPhotos. The screen's observer adds its items only
        // when its photo list is non-null and non-empty, and then refreshes the layout.
        photoListLiveData.setValue(new FlickrPhotos());
    }

    public void searchPhoto(String text, int pageNo) {
        addDisposable(FlickrRepository.getFlickrPhotos(FlickrQueryHelper.getTextPhotoQuery(text, pageNo))
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        photoListLiveData.setValue(response.body());
                    }
                }, throwable -> {
                    Log.e(TAG, "search throwable", throwable);
                }));
    }


}
