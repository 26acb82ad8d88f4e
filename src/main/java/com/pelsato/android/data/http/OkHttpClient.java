package com.pelsato.android.data.http;

import com.pelsato.android.utils.app.MyApplication;

import java.io.File;

import okhttp3.Cache;

public class OkHttpClient {

  private static final long CACHE_SIZE = 10 * 1024 * 1024;

  private static okhttp3.OkHttpClient okHttpClient;

  /**
   * One client for the whole app, built on first use. Its HTTP cache in the app's cache folder is
   * what lets FlickrService's Cache-Control headers serve answers without the network. A Retrofit
   * rebuilt by RetrofitHelper gets this same client back.
   */
  public static synchronized okhttp3.OkHttpClient getOkHttpClient() {
    if (okHttpClient == null) {
      File cacheDir = new File(MyApplication.getInstance().getCacheDir(), "http");
      okHttpClient = new okhttp3.OkHttpClient.Builder()
          .cache(new Cache(cacheDir, CACHE_SIZE))
          .build();
    }

    return okHttpClient;
  }

}
