// Stand-in for com.tonyodev.fetch2.FetchListener (Fetch2, not served here).
package com.tonyodev.fetch2;

/** Told on the main thread how each download of a Fetch goes. */
public interface FetchListener {
    void onQueued(Download download, boolean waitingOnNetwork);

    /** etaInMilliSeconds is -1 while the size is unknown. */
    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onCompleted(Download download);

    void onError(Download download, Error error, Throwable throwable);
}
