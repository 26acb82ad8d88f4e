package com.pelsato.android.data.http;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelsato.android.utils.Constants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitHelper {

  private static Retrofit retrofit;

  /**
   * Builds the instance on first use only. Later calls return the same one until destroyRetrofit
   * clears it.
   */
  public static Retrofit getRetrofit() {
    if (retrofit == null) {
      getRetrofit(true);
    }

    return retrofit;
  }

  /**
   * With refresh true, this always builds a new instance and replaces the shared one. With refresh
   * false, it returns the current instance, which is null before the first build.
   */
  public static Retrofit getRetrofit(boolean refresh) {

    if (refresh) {
      // Retrofit tries converters in the order added. Scalars comes first so Call<String> gets the
      // raw body. The Jackson mapper ignores JSON fields the models do not declare. The system
      // property flickr.api.url, when set, points the app at another API server.
      retrofit = new Retrofit.Builder()
          .baseUrl(System.getProperty("flickr.api.url", Constants.BASE_FLICKR_API_URL))
          .addConverterFactory(ScalarsConverterFactory.create())
          .addConverterFactory(JacksonConverterFactory.create(
              new ObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)))
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .client(OkHttpClient.getOkHttpClient())
          .build();
    }

    return retrofit;
  }

  public static void destroyRetrofit() {
    retrofit = null;
  }

  public static FlickrService getFlickrService() {
    // A new service proxy is created on every call.
    return getRetrofit().create(FlickrService.class);
  }

}
