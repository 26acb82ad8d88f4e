package com.pelsato.android.utils.app.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * The app's Glide module. Http(s) images load through OkHttp, and each response body counts the
 * bytes read so a listener expecting that url can show the download's progress.
 */
@GlideModule
public class ProgressAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Request request = chain.request();
                    Response response = chain.proceed(request);
                    return response.newBuilder()
                            .body(new ProgressResponseBody(request.url().toString(), response.body()))
                            .build();
                })
                .build();
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    /**
     * Starts reporting the progress of every download of this url to the listener. A null url
     * loads nothing, so there is nothing to report.
     */
    public static void expect(String url, UIonProgressListener listener) {
        if (url == null) return;
        DispatchingProgressListener.LISTENERS.put(url, listener);
        DispatchingProgressListener.PROGRESSES.remove(url);
    }

    public static void forget(String url) {
        if (url == null) return;
        DispatchingProgressListener.LISTENERS.remove(url);
        DispatchingProgressListener.PROGRESSES.remove(url);
    }

    public interface UIonProgressListener {
        /**
         * Called on the main thread. expectedLength is -1 while the length is unknown.
         */
        void onProgress(long bytesRead, long expectedLength);

        /**
         * @return the step in percent between two calls of onProgress; 0 or less reports every
         * read.
         */
        float getGranularityPercentage();
    }

    /**
     * Hands the counts read on OkHttp's threads to the listener of their url, on the main thread,
     * once per granularity step and once at the end.
     */
    private static class DispatchingProgressListener {
        private static final Map<String, UIonProgressListener> LISTENERS = new ConcurrentHashMap<>();
        private static final Map<String, Long> PROGRESSES = new ConcurrentHashMap<>();
        private static final Handler HANDLER = new Handler(Looper.getMainLooper());

        static void update(String url, long bytesRead, long contentLength, boolean done) {
            final UIonProgressListener listener = LISTENERS.get(url);
            if (listener == null) {
                return;
            }
            if (done || needsDispatch(url, bytesRead, contentLength, listener.getGranularityPercentage())) {
                HANDLER.post(() -> listener.onProgress(bytesRead, contentLength));
            }
        }

        private static boolean needsDispatch(String url, long bytesRead, long contentLength, float granularity) {
            if (contentLength <= 0) {
                // no percent to step through: only the end is reported
                return false;
            }
            if (granularity <= 0) {
                return true;
            }
            long step = (long) (100f * bytesRead / contentLength / granularity);
            Long lastStep = PROGRESSES.put(url, step);
            return lastStep == null || lastStep != step;
        }
    }

    /**
     * Passes the body on unchanged while counting the bytes read from it.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final String url;
        private final ResponseBody responseBody;
        private BufferedSource bufferedSource;

        ProgressResponseBody(String url, ResponseBody responseBody) {
            this.url = url;
            this.responseBody = responseBody;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                    private long totalBytesRead = 0L;
                    private boolean done = false;

                    @Override
                    public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                        long bytesRead = super.read(sink, byteCount);
                        if (done) {
                            return bytesRead;
                        }
                        long fullLength = responseBody.contentLength();
                        if (bytesRead == -1) {
                            done = true;
                        } else {
                            totalBytesRead += bytesRead;
                            done = totalBytesRead == fullLength;
                        }
                        DispatchingProgressListener.update(url, totalBytesRead, fullLength, done);
                        return bytesRead;
                    }
                });
            }
            return bufferedSource;
        }
    }
}
