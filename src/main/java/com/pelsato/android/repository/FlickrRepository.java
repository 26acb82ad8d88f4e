/*
 * Builds RxJava calls over the Flickr Retrofit service from RetrofitHelper; every Single
 * subscribes on the io scheduler and observes on the Android main thread. Callers supply the query
 * parameter map, except for the group lookup, which builds its own fixed map. The three photo-list
 * variants call the same service method and differ only in the second argument: null, "no-cache"
 * or "public, max-age=300", strings in HTTP Cache-Control form. Results arrive wrapped in Retrofit
 * Response, so callers check success and read the body themselves.
 */
package com.pelsato.android.repository;

import com.pelsato.android.data.http.RetrofitHelper;
import com.pelsato.android.model.FlickrPhotos;
import com.pelsato.android.model.FlickrSizes;
import com.pelsato.android.model.Group;
import com.pelsato.android.model.PhotoInfo;
import com.pelsato.android.utils.Constants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class FlickrRepository {

    public static Single<Response<Group>> getGroupInfo() {
        // The double-brace initializer creates an anonymous HashMap subclass filled at
        // construction; format=json with nojsoncallback=1 asks the Flickr API for plain JSON
        // without a JSONP callback wrapper.
        Map<String, String> aParam = new HashMap<String, String>() {{
            put("method", Constants.METHOD_GROUP_INFO);
            put("group_id", "2884154@N21");
            put("format", "json");
            put("nojsoncallback", "1");
        }};

        return RetrofitHelper.getFlickrService().getFlickrGroup(aParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * This is the only method left unscheduled: it returns the Call unexecuted, so the caller
     * chooses the thread through execute or enqueue.
     */
    public static Call<String> getRecentPhoto(Map<String, String> params) {
        return RetrofitHelper.getFlickrService().getRecentPhoto(params);
    }

    public static Single<Response<FlickrPhotos>> getFlickrPhotos(Map<String, String> params) {
        return RetrofitHelper.getFlickrService().getFlickrPhotos(params, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Single<Response<FlickrPhotos>> getFlickrPhotosNoCache(Map<String, String> params) {
        // Passes "no-cache" where getFlickrPhotos passes null, so the request carries that
        // directive instead of none.
        return RetrofitHelper.getFlickrService().getFlickrPhotos(params, "no-cache")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Single<Response<FlickrPhotos>> getFlickrPhotosRefresh(Map<String, String> params) {
        // As a Cache-Control directive, max-age=300 allows a stored response up to 300 seconds
        // old.
        return RetrofitHelper.getFlickrService().getFlickrPhotos(params, "public, max-age=300")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Single<Response<FlickrSizes>> getFlickrPhotoSizes(Map<String, String> params) {
        return RetrofitHelper.getFlickrService().getFlickrPhotoSizes(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Single<Response<PhotoInfo>> getFlickrPhotoInfo(Map<String, String> params) {
        return RetrofitHelper.getFlickrService().getFlickrPhotoInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
