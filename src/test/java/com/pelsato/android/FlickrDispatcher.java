/*
 * Routes each MockWebServer request by its path and its method query parameter to a builder that
 * writes Flickr-style JSON by string concatenation from the mutable photos list. A test that edits
 * photos, a photo's canDownload or failStatus therefore changes the very next answer. Image URLs
 * inside those answers are built from baseUrl, so the app's image loads come back to this same
 * server's /img/ branch. The JPEG served there is built once and shared by every instance.
 */
package com.pelsato.android;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Answers the app's requests in Flickr's JSON shapes from a list of test photos, and serves each
 * photo's images as small JPEGs under /img/. Photo i (1-based) is titled "Photo i", owned by
 * "owner{i % 3}" and tagged "tag{i % 2}"; tests may change the list.
 */
public class FlickrDispatcher extends Dispatcher {
    /**
     * Fields are public and mutable so a test can reshape one photo before the app asks for it.
     */
    public static class TestPhoto {
        public long id;
        public String title, tags, owner;
        public long views;
        public int license;
        public boolean canDownload = true;

        /**
         * Worked example for id 4: owner "owner1" (4 % 3), tags "tag0" (4 % 2), views 40, license
         * 1 (0 + 1); odd ids get license 2.
         */
        TestPhoto(long id) {
            this.id = id;
            title = "Photo " + id;
            owner = "owner" + (id % 3);
            tags = "tag" + (id % 2);
            views = id * 10;
            license = (int) (id % 2) + 1;
        }
    }

    /**
     * Filled in ascending id order; page walks it backwards, so lists come out newest first.
     */
    public final List<TestPhoto> photos = new ArrayList<>();
    /**
     * image appends "img/" straight onto this, so it must end with a slash, as server.url("/")
     * gives.
     */
    public String baseUrl;
    /** When set, every REST call answers with this HTTP status. */
    public int failStatus;

    /**
     * Thirty photos unless a test calls setPhotoCount again.
     */
    public FlickrDispatcher() {
        setPhotoCount(30);
    }

    /**
     * Replaces the list rather than adding to it; a count of 0 or less leaves it empty.
     */
    public void setPhotoCount(int count) {
        photos.clear();
        for (int i = 1; i <= count; i++) photos.add(new TestPhoto(i));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) {
            // A proxied https request for another host: no tunnel, so it fails at once.
            return new MockResponse().setResponseCode(502);
        }
        HttpUrl url = request.getRequestUrl();
        // Checked before failStatus, so images still load while the REST calls fail; every /img/
        // path gets the same JPEG whatever id or size letter it names.
        if (url.encodedPath().startsWith("/img/")) {
            return new MockResponse().setBody(new Buffer().write(jpeg())).setHeader("Content-Type", "image/jpeg");
        }
        // 0 means off; any other value answers that status with an empty object.
        if (failStatus != 0) {
            return new MockResponse().setResponseCode(failStatus).setBody("{}");
        }
        String method = url.queryParameter("method");
        String body;
        // A missing method becomes "", which falls to the default "Method not found" answer.
        switch (method == null ? "" : method) {
            case "flickr.groups.pools.getPhotos":
                // The group pool lists every photo, with no filter.
                body = page(url, p -> true);
                break;
            case "flickr.photos.search":
                body = page(url, search(url));
                break;
            case "flickr.photos.getInfo":
                // find returns null for an unknown or absent photo_id, which info turns into the
                // not-found body.
                body = info(find(url));
                break;
            case "flickr.photos.getSizes":
                body = sizes(find(url));
                break;
            case "flickr.groups.getInfo":
                // pool_count tracks the list size, so it stays in step with setPhotoCount.
                body = "{\"group\":{\"id\":\"2884154@N21\",\"name\":{\"_content\":\"Test Pool\"},"
                        + "\"description\":{\"_content\":\"Walls\"},\"members\":{\"_content\":\"1234\"},"
                        + "\"pool_count\":{\"_content\":\"" + photos.size() + "\"}},\"stat\":\"ok\"}";
                break;
            default:
                body = "{\"stat\":\"fail\",\"code\":112,\"message\":\"Method not found\"}";
        }
        // Every REST answer, the fail bodies included, goes out with HTTP 200.
        return new MockResponse().setBody(body).setHeader("Content-Type", "application/json");
    }

    /**
     * Builds one predicate that ANDs three tests; a parameter that is absent lets every photo pass
     * that test. Text is a case-insensitive substring of title plus space plus tags, so "photo 1"
     * matches Photo 1 and Photo 10 to 19. Each comma-separated tag is a plain substring of the
     * photo's tags, so "tag" matches all photos and "tag1" only odd ids. The user must equal the
     * owner exactly.
     */
    private Predicate<TestPhoto> search(HttpUrl url) {
        String text = url.queryParameter("text");
        String tags = url.queryParameter("tags");
        String user = url.queryParameter("user_id");
        return p -> (text == null || (p.title + " " + p.tags).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT)))
                && (tags == null || List.of(tags.split(",")).stream().anyMatch(t -> p.tags.contains(t)))
                && (user == null || user.equals(p.owner));
    }

    /**
     * Collects the matches newest first, then slices out one page. Page count rounds up: 30 photos
     * with per_page 8 gives (30 + 7) / 8 = 4 pages, and page 4 covers indices 24 to 29, six
     * photos. A page past the end gives an empty array with the same totals.
     */
    private String page(HttpUrl url, Predicate<TestPhoto> filter) {
        List<TestPhoto> found = new ArrayList<>();
        for (int i = photos.size() - 1; i >= 0; i--) {
            if (filter.test(photos.get(i))) found.add(photos.get(i));
        }
        int perPage = Integer.parseInt(value(url, "per_page", "100"));
        int page = Integer.parseInt(value(url, "page", "1"));
        int pages = (found.size() + perPage - 1) / perPage;
        StringBuilder list = new StringBuilder();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            TestPhoto p = found.get(i);
            if (list.length() > 0) list.append(',');
            // Each entry carries fixed secret, server, farm and upload values plus six
            // url/width/height triples; the widths and heights are bare numbers here.
            list.append("{\"id\":\"").append(p.id).append("\",\"owner\":\"").append(p.owner)
                    .append("\",\"secret\":\"s\",\"server\":\"1\",\"farm\":1,\"title\":\"").append(p.title)
                    .append("\",\"ispublic\":1,\"license\":\"").append(p.license)
                    .append("\",\"dateupload\":\"1600000000\",\"ownername\":\"Name ").append(p.owner)
                    .append("\",\"views\":\"").append(p.views).append("\",\"tags\":\"").append(p.tags).append('"')
                    .append(size(p, "m", 500, 333)).append(size(p, "z", 640, 427)).append(size(p, "c", 800, 533))
                    .append(size(p, "k", 2048, 1365)).append(size(p, "3k", 3072, 2048))
                    .append(size(p, "o", 4000, 2667)).append('}');
        }
        // total is the filtered count, not the size of the whole list.
        return "{\"photos\":{\"page\":" + page + ",\"pages\":" + pages + ",\"perpage\":" + perPage
                + ",\"total\":" + found.size() + ",\"photo\":[" + list + "]},\"stat\":\"ok\"}";
    }

    /**
     * Starts with a comma because it follows the tags field; for photo 3 and "c" it yields url_c
     * of baseUrl + "img/3_c.jpg", width_c 800, height_c 533.
     */
    private String size(TestPhoto p, String s, int w, int h) {
        return ",\"url_" + s + "\":\"" + image(p, s) + "\",\"width_" + s + "\":" + w + ",\"height_" + s + "\":" + h;
    }

    /**
     * Public so tests can build the URL they expect the app to request.
     */
    public String image(TestPhoto p, String size) {
        return baseUrl + "img/" + p.id + "_" + size + ".jpg";
    }

    /**
     * Compares the decimal form of each id with the parameter; returns null when nothing matches
     * or photo_id is absent.
     */
    private TestPhoto find(HttpUrl url) {
        String id = url.queryParameter("photo_id");
        for (TestPhoto p : photos) {
            if (String.valueOf(p.id).equals(id)) return p;
        }
        return null;
    }

    /**
     * candownload is 1 or 0 from canDownload, the same flag sizes reports.
     */
    private String info(TestPhoto p) {
        if (p == null) return notFound();
        return "{\"photo\":{\"id\":\"" + p.id + "\",\"secret\":\"s\",\"server\":\"1\",\"farm\":1,"
                + "\"dateuploaded\":\"1600000000\",\"license\":\"" + p.license + "\",\"owner\":{\"nsid\":\""
                + p.owner + "\",\"username\":\"user " + p.owner + "\",\"realname\":\"Real " + p.owner
                + "\",\"location\":\"\",\"iconserver\":\"0\",\"iconfarm\":0},\"title\":{\"_content\":\""
                + p.title + "\"},\"description\":{\"_content\":\"About " + p.title + "\"},"
                + "\"visibility\":{\"ispublic\":1},\"views\":\"" + p.views + "\",\"usage\":{\"candownload\":"
                + (p.canDownload ? 1 : 0) + ",\"canshare\":1}},\"stat\":\"ok\"}";
    }

    private String sizes(TestPhoto p) {
        if (p == null) return notFound();
        StringBuilder list = new StringBuilder();
        // Each row holds label, size letter, width, height; there is no z or c row here, unlike
        // the list answers.
        String[][] sizes = {{"Medium", "m", "500", "333"}, {"Large 2048", "k", "2048", "1365"},
                {"Large 3072", "3k", "3072", "2048"}, {"Original", "o", "4000", "2667"}};
        for (String[] s : sizes) {
            if (list.length() > 0) list.append(',');
            list.append("{\"label\":\"").append(s[0]).append("\",\"width\":").append(s[2]).append(",\"height\":")
                    .append(s[3]).append(",\"source\":\"").append(image(p, s[1])).append("\",\"url\":\"")
                    .append(image(p, s[1])).append("\",\"media\":\"photo\"}");
        }
        return "{\"sizes\":{\"canblog\":0,\"canprint\":0,\"candownload\":" + (p.canDownload ? 1 : 0)
                + ",\"size\":[" + list + "]},\"stat\":\"ok\"}";
    }

    /**
     * Same fail shape the app meets for an unknown photo, sent with status 200.
     */
    private static String notFound() {
        return "{\"stat\":\"fail\",\"code\":1,\"message\":\"Photo not found\"}";
    }

    private static String value(HttpUrl url, String name, String fallback) {
        String value = url.queryParameter(name);
        return value == null ? fallback : value;
    }

    /**
     * Shared by all dispatchers; built lazily by jpeg.
     */
    private static byte[] jpegBytes;

    /** A small solid JPEG, made once. */
    public static synchronized byte[] jpeg() {
        // jpeg is synchronized, so concurrent server threads build the image only once and all
        // receive the same array.
        if (jpegBytes == null) {
            // 64 by 48 pixels, every pixel set to one colour.
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, Color.ORANGE.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "jpg", out);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            jpegBytes = out.toByteArray();
        }
        return jpegBytes;
    }
}
