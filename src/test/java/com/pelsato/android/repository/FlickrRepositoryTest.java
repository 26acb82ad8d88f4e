/*
 * Checks the repository's Flickr calls against the mock server from AppTestCase: group info, photo
 * pages both as parsed objects and as raw text, photo sizes and photo info, and how each call uses
 * the HTTP cache. await turns each RxJava Single into a plain value or a failed assertion.
 * cacheControlSent reads back the Cache-Control header of the next request the server recorded.
 * Requests are taken from the server in the order they arrived, so every takeRequest in a test
 * must match one call made before it, while getRequestCount counts every request since the test
 * began.
 */
package com.pelsato.android.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelsato.android.AppTestCase;
import com.pelsato.android.model.FlickrPhotos;
import com.pelsato.android.model.FlickrSizes;
import com.pelsato.android.model.Group;
import com.pelsato.android.model.PhotoInfo;
import com.pelsato.android.utils.flickr.FlickrQueryHelper;

import org.junit.Test;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Single;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Response;

public class FlickrRepositoryTest extends AppTestCase {

    /** Subscribes as the app does (results on the main thread) and waits for the answer. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Single<T> single) {
        // Success and error both go into the same reference, so the first non-null value ends the
        // wait whichever way the Single finishes; a Single never emits null, so null here only
        // means no answer yet.
        AtomicReference<Object> out = new AtomicReference<>();
        single.subscribe(out::set, out::set);
        waitFor("answer", () -> out.get() != null);
        // An error is rethrown as AssertionError so the test fails with the cause attached,
        // instead of returning the Throwable as if it were the body.
        if (out.get() instanceof Throwable) throw new AssertionError((Throwable) out.get());
        return (T) out.get();
    }

    private String cacheControlSent() throws InterruptedException {
        // Takes the next recorded request, waiting up to five seconds, so each call consumes
        // exactly one request in arrival order; a null result means that request carried no
        // Cache-Control header.
        return server.takeRequest(5, TimeUnit.SECONDS).getHeader("Cache-Control");
    }

    @Test
    public void readsGroupInfoAndTheRawPage() throws Exception {
        Group group = await(FlickrRepository.getGroupInfo()).body();
        assertEquals("Test Pool", group.getName());
        assertEquals("Walls", group.getDescription());
        assertEquals(1234, group.getMemberCount());
        assertEquals(30, group.getPhotoCount());
        // Consumes the group-info request so it is not mistaken for a later one by
        // cacheControlSent or takeRequest.
        assertEquals("2884154@N21", server.takeRequest().getRequestUrl().queryParameter("group_id"));

        // The scalar converter hands the raw JSON text over untouched.
        String raw = FlickrRepository.getRecentPhoto(FlickrQueryHelper.getPhotosQueryMap(1)).execute().body();
        // The raw string is also the assertion message, so a failure shows exactly what arrived;
        // Photo 30 is the first title of page 1 in the default 30-photo pool.
        assertTrue(raw, raw.startsWith("{\"photos\":{\"page\":1,") && raw.contains("\"title\":\"Photo 30\""));
    }

    @Test
    public void photosFollowTheirCachePolicies() throws Exception {
        // The server lets its answers be cached for 600 s, and says they are already 400 s old.
        String[] age = {"400"};
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every answer keeps the normal mock body and only gains the two caching headers.
                return flickr.dispatch(request).setHeader("Cache-Control", "max-age=600").setHeader("Age", age[0]);
            }
        });
        Map<String, String> query = FlickrQueryHelper.getPhotosQueryMap(1);

        FlickrPhotos photos = await(FlickrRepository.getFlickrPhotos(query)).body();
        assertEquals("Photo 30", photos.getPhotoList().get(0).getTitle());
        // The plain call adds no Cache-Control header of its own.
        assertNull(cacheControlSent());
        // Plain: the cached answer is still fresh, so the server hears nothing.
        Response<FlickrPhotos> cached = await(FlickrRepository.getFlickrPhotos(query));
        assertEquals(1, server.getRequestCount());
        // With Age 400 and max-age 600 the stored answer still has 200 s of freshness, so it comes
        // only from the cache and the count stays at 1.
        assertTrue(cached.raw().networkResponse() == null && cached.raw().cacheResponse() != null);
        assertEquals(30, cached.body().getPhotoList().size());

        // Refresh accepts at most 300 s of age: 400 s is too old.
        await(FlickrRepository.getFlickrPhotosRefresh(query));
        // This is request 2: 400 s of age exceeds the 300 s this call accepts, so the cache is
        // bypassed and the server sees the header.
        assertEquals("public, max-age=300", cacheControlSent());
        // No-cache always asks the server.
        age[0] = "100";
        await(FlickrRepository.getFlickrPhotosNoCache(query));
        assertEquals("no-cache", cacheControlSent());
        // The no-cache call is request 3, and its answer, marked only 100 s old, replaces the
        // stored one.
        assertEquals(3, server.getRequestCount());
        // Refresh takes the 100 s old answer from the cache.
        Response<FlickrPhotos> refreshed = await(FlickrRepository.getFlickrPhotosRefresh(query));
        // 100 s is under the 300 s limit, so the count is still 3.
        assertEquals(3, server.getRequestCount());
        assertEquals("Photo 30", refreshed.body().getPhotoList().get(0).getTitle());
    }

    @Test
    public void readsSizesAndInfoKeptForThirtyDays() throws Exception {
        flickr.photos.get(2).canDownload = false;
        FlickrSizes sizes = await(FlickrRepository.getFlickrPhotoSizes(FlickrQueryHelper.getPhotoSizeQuery(3))).body();
        assertEquals(4, sizes.getSize().size());
        assertEquals("Original", sizes.getSize().get(3).getLabel());
        assertEquals("4000", sizes.getSize().get(3).getWidth());
        assertEquals(flickr.image(flickr.photos.get(2), "o"), sizes.getSize().get(3).getSource());
        assertEquals(0, sizes.getCanDownload());
        // 2,592,000 s is 30 × 86,400, the thirty days in the test's name.
        assertTrue(cacheControlSent().contains("max-stale=2592000"));

        PhotoInfo info = await(FlickrRepository.getFlickrPhotoInfo(FlickrQueryHelper.getPhotoInfoQuery(4))).body();
        assertEquals("user owner1", info.getOwner().getUsername());
        assertEquals("owner1", info.getOwner().getNsid());
        assertEquals(1, info.getCanDownload());
        assertEquals(2, server.getRequestCount());

        // Asked again, both come from the cache, though the server gave no caching headers.
        assertEquals(4, await(FlickrRepository.getFlickrPhotoSizes(FlickrQueryHelper.getPhotoSizeQuery(3))).body().getSize().size());
        assertEquals("Real owner1", await(FlickrRepository.getFlickrPhotoInfo(FlickrQueryHelper.getPhotoInfoQuery(4))).body().getOwner().getRealName());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void failedStatusAndMissingPhoto() throws Exception {
        // A photo Flickr doesn't know: stat fail, so nothing is set.
        PhotoInfo info = await(FlickrRepository.getFlickrPhotoInfo(FlickrQueryHelper.getPhotoInfoQuery(999))).body();
        assertNull(info.getOwner());
        assertEquals(0, info.getCanDownload());
        assertNull(await(FlickrRepository.getFlickrPhotoSizes(FlickrQueryHelper.getPhotoSizeQuery(999))).body().getSize());

        flickr.failStatus = 500;
        Response<FlickrPhotos> failed = await(FlickrRepository.getFlickrPhotos(FlickrQueryHelper.getPhotosQueryMap(1)));
        assertEquals(500, failed.code());
        assertNull(failed.body());
        assertEquals(500, await(FlickrRepository.getGroupInfo()).code());
    }
}
