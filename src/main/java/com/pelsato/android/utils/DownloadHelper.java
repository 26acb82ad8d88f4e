/*
 * Wraps one Fetch download manager for the app. getInstance builds it on first use with at most
 * three downloads running at once, and downloadFile queues a URL to be saved at a file path. Since
 * the enqueue callbacks do nothing, results reach callers only through listeners added with
 * setListener.
 */
package com.pelsato.android.utils;

import android.content.Context;

import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;

import java.util.UUID;

public class DownloadHelper {

    private final Context context;
    private Fetch fetch;
    /**
     * Created lazily by getInstance and then reused; the context from that first call is the one
     * kept, and contexts passed later are ignored.
     */
    private static DownloadHelper mInstance;

    private DownloadHelper(Context context) {
        this.context = context;
        // With a concurrency limit of 3, a fourth queued download waits until one of the running
        // three finishes.
        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(context).setDownloadConcurrentLimit(3).build();
        fetch = Fetch.Impl.getInstance(fetchConfiguration);
    }

    public static DownloadHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DownloadHelper(context);
        }
        return mInstance;
    }

    public void downloadFile(String url, String filePath) {
        Request request = new Request(url, filePath);
        request.setPriority(Priority.HIGH);
        request.setNetworkType(NetworkType.ALL);
        // Each request gets a fresh random UUID in this header, so no two requests share the
        // value.
        request.addHeader("clientKey", UUID.randomUUID().toString());

        fetch.enqueue(request, enqueuedRequest -> {

        }, error -> {

        });
    }

    /**
     * Adds the listener to the shared Fetch instance, so it hears about downloads queued by any
     * caller of downloadFile.
     */
    public void setListener(FetchListener listener) {
        if (fetch == null) {
            throw new RuntimeException("Please initialize DownloadHelper first");
        }

        fetch.addListener(listener);
    }
}
