// Stand-in for com.tonyodev.fetch2.Fetch (Fetch2, not served here).
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads queued requests over HTTP into their files, at most the configured number at a time
 * (higher priority first, then in queue order), and tells the listeners on the main thread.
 */
public class Fetch {
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> activeFiles = new HashSet<>();
    /**
     * Downloads exist only in this object's memory and are lost with it, unlike Fetch2, which
     * keeps them in a database across app restarts.
     */
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final ThreadPoolExecutor executor;

    private Fetch(FetchConfiguration configuration) {
        int limit = Math.max(1, configuration.getDownloadConcurrentLimit());
        executor = new ThreadPoolExecutor(limit, limit, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>());
    }

    public static class Impl {
        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Fetch(configuration);
        }
    }

    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    /**
     * Queues request. func gets it back once queued; func2 gets the error when it cannot be
     * queued because another download already writes the same file.
     */
    public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        synchronized (activeFiles) {
            if (!activeFiles.add(request.getFile())) {
                mainHandler.post(() -> {
                    if (func2 != null) func2.call(Error.REQUEST_WITH_FILE_PATH_ALREADY_EXIST);
                });
                return this;
            }
        }
        Download download = new Download(nextId.getAndIncrement(), request);
        Download queued = download.copy();
        mainHandler.post(() -> {
            if (func != null) func.call(request);
            // waitingOnNetwork is always false, because this stub never checks the request's
            // network type, unlike Fetch2, which holds a download until an allowed network is
            // available.
            for (FetchListener listener : listeners) listener.onQueued(queued, false);
        });
        executor.execute(new Task(download));
        return this;
    }

    private void run(Download download) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(download.getUrl());
        for (Map.Entry<String, String> header : download.request.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                fail(download, Error.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + response.code()));
                return;
            }
            download.total = body.contentLength();
            File file = new File(download.getFile());
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            long start = SystemClock.elapsedRealtime();
            long lastReport = 0;
            int lastProgress = -1;
            // Each run writes the file again from its first byte, whereas Fetch2 can resume a
            // partly written file where it stopped.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    download.downloaded += read;
                    // reported when the percent changes, else at most every half second
                    long now = SystemClock.elapsedRealtime();
                    if (download.getProgress() != lastProgress || now - lastReport >= 500) {
                        lastProgress = download.getProgress();
                        lastReport = now;
                        reportProgress(download, now - start);
                    }
                }
            }
            download.total = download.downloaded;
            finish(download);
            Download completed = download.copy();
            mainHandler.post(() -> {
                for (FetchListener listener : listeners) listener.onCompleted(completed);
            });
        } catch (IOException | RuntimeException e) {
            fail(download, Error.UNKNOWN_IO_ERROR, e);
        }
    }

    private void reportProgress(Download download, long elapsedMillis) {
        long bytesPerSecond = elapsedMillis > 0 ? download.downloaded * 1000 / elapsedMillis : 0;
        long eta = download.total > 0 && bytesPerSecond > 0
                ? (download.total - download.downloaded) * 1000 / bytesPerSecond : -1;
        Download progress = download.copy();
        mainHandler.post(() -> {
            for (FetchListener listener : listeners) listener.onProgress(progress, eta, bytesPerSecond);
        });
    }

    private void fail(Download download, Error error, Throwable throwable) {
        finish(download);
        Download failed = download.copy();
        mainHandler.post(() -> {
            for (FetchListener listener : listeners) listener.onError(failed, error, throwable);
        });
    }

    private void finish(Download download) {
        synchronized (activeFiles) {
            activeFiles.remove(download.getFile());
        }
    }

    /** A queued download; the executor's queue orders these by priority, then by id. */
    private class Task implements Runnable, Comparable<Task> {
        final Download download;

        Task(Download download) {
            this.download = download;
        }

        @Override
        public void run() {
            Fetch.this.run(download);
        }

        @Override
        public int compareTo(Task other) {
            int byPriority = other.download.request.getPriority().compareTo(download.request.getPriority());
            return byPriority != 0 ? byPriority : Integer.compare(download.getId(), other.download.getId());
        }
    }
}
