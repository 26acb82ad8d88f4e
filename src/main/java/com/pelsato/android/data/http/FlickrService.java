/*
 * Declares the Retrofit endpoints, all GET requests to the same REST path, which differ only in
 * the query map passed in and in the type the response body is converted to. The raw-string call
 * returns a plain Call, while the others return an RxJava Single wrapping the full Response, so
 * callers can inspect status and headers as well as the body.
 */
package com.pelsato.android.data.http;

import com.pelsato.android.model.FlickrPhotos;
import com.pelsato.android.model.FlickrSizes;
import com.pelsato.android.model.Group;
import com.pelsato.android.model.PhotoInfo;
import com.pelsato.android.utils.Constants;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface FlickrService {

  /**
   * Cache lifetime in seconds: 30 × 24 × 60 × 60 = 2,592,000, or thirty days; it is used for both
   * max-age and max-stale in the fixed headers below.
   */
  int maxAge = 30 * 24 * 60 * 60;

  @GET(Constants.REST_SERVICE_URL)
  Call<String> getRecentPhoto(@QueryMap Map<String, String> options);

  /**
   * Here the Cache-Control value is supplied by the caller on each request, unlike the info and
   * sizes calls, whose header is fixed at compile time.
   */
  @GET(Constants.REST_SERVICE_URL)
  Single<Response<FlickrPhotos>> getFlickrPhotos(@QueryMap Map<String, String> options,
      @Header("Cache-Control") String cache);

  @GET(Constants.REST_SERVICE_URL)
  @Headers("Cache-Control: public, max-age=" + maxAge + ", max-stale=" + maxAge)
  Single<Response<PhotoInfo>> getFlickrPhotoInfo(@QueryMap Map<String, String> options);

  @GET(Constants.REST_SERVICE_URL)
  @Headers("Cache-Control: public, max-age=" + maxAge + ", max-stale=" + maxAge)
  Single<Response<FlickrSizes>> getFlickrPhotoSizes(@QueryMap Map<String, String> options);

  @GET(Constants.REST_SERVICE_URL)
  Single<Response<Group>> getFlickrGroup(@QueryMap Map<String, String> options);

}
