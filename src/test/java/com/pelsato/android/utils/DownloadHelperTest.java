package com.pelsato.android.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelsato.android.AppTestCase;
import com.pelsato.android.FlickrDispatcher;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchListener;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class DownloadHelperTest extends AppTestCase {

    @Test
    public void writesAServedFileToThePathAndReportsAFailedOne() throws Exception {
        List<String> completed = new ArrayList<>();
        List<Error> errors = new ArrayList<>();
        DownloadHelper helper = DownloadHelper.getInstance(context);
        helper.setListener(new FetchListener() {
            @Override
            public void onQueued(Download download, boolean waitingOnNetwork) {
            }

            @Override
            public void onProgress(Download download, long eta, long bytesPerSecond) {
            }

            @Override
            public void onCompleted(Download download) {
                completed.add(download.getFile());
            }

            @Override
            public void onError(Download download, Error error, Throwable throwable) {
                errors.add(error);
            }
        });

        File file = new File(context.getCacheDir(), "walls/photo.jpg");
        helper.downloadFile(flickr.image(flickr.photos.get(0), "o"), file.getPath());
        waitFor("download", () -> !completed.isEmpty());
        assertEquals(List.of(file.getPath()), completed);
        assertArrayEquals(FlickrDispatcher.jpeg(), Files.readAllBytes(file.toPath()));

        flickr.failStatus = 404;
        File missing = new File(context.getCacheDir(), "missing.jpg");
        helper.downloadFile(flickr.baseUrl + "missing.jpg", missing.getPath());
        waitFor("error", () -> !errors.isEmpty());
        assertEquals(List.of(Error.REQUEST_NOT_SUCCESSFUL), errors);
        assertFalse(missing.exists());
    }
}
