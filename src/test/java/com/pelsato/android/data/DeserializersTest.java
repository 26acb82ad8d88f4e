/*
 * Feeds hand-written Flickr JSON through a plain ObjectMapper and checks what each model's
 * deserializer makes of it: the fail body, empty arrays, absent and null fields, numbers sent as
 * strings or as bare numbers, and which thumbnail and size URLs a photo ends up with. Values with
 * no getter are read through the field helper, so renaming a private model field breaks these
 * tests rather than the app.
 */
package com.pelsato.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelsato.android.model.FlickrPhotos;
import com.pelsato.android.model.FlickrSizes;
import com.pelsato.android.model.Group;
import com.pelsato.android.model.Photo;
import com.pelsato.android.model.PhotoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/** The models carry @JsonDeserialize, so a plain ObjectMapper reads them as the app's converter does. */
@RunWith(RobolectricTestRunner.class)
public class DeserializersTest {
    private final ObjectMapper mapper = new ObjectMapper();
    /**
     * A fail body with no photos, sizes, photo or group object, used to check that every model
     * then yields null where its content would be.
     */
    private static final String FAIL = "{\"stat\":\"fail\",\"code\":1,\"message\":\"Photo not found\"}";

    /**
     * getDeclaredField finds only fields declared on that exact class, not inherited ones, and
     * throws NoSuchFieldException if the name changes.
     */
    private static Object field(Class<?> type, Object target, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Wraps the entries in a page envelope; the page counts are fixed because no test here asserts
     * them.
     */
    private List<Photo> photos(String list) throws Exception {
        return mapper.readValue("{\"photos\":{\"page\":2,\"pages\":5,\"perpage\":100,\"total\":450,\"photo\":["
                + list + "]},\"stat\":\"ok\"}", FlickrPhotos.class).getPhotoList();
    }

    /**
     * Widths are bare numbers but heights are quoted strings, so one call covers both forms;
     * size("c", 800, 533) gives url_c "uc", width 800, height "533".
     */
    private static String size(String s, int w, int h) {
        return ",\"url_" + s + "\":\"u" + s + "\",\"width_" + s + "\":" + w + ",\"height_" + s + "\":\"" + h + "\"";
    }

    @Test
    public void photoListFieldsThumbnailFallbackAndSizes() throws Exception {
        // A fail body gives a null list while an empty array gives an empty one, so callers can
        // tell the two apart.
        assertNull(mapper.readValue(FAIL, FlickrPhotos.class).getPhotoList());
        assertTrue(photos("").isEmpty());

        // Four photos: 42 has most fields with c and k sizes, a null h and an empty o; 43 has only
        // m and z; 44 has null title, views and description with m; 45 has only an id.
        List<Photo> list = photos("{\"id\":\"42\",\"owner\":\"o1\",\"title\":\"T\",\"license\":\"4\",\"views\":\"77\","
                + "\"dateupload\":\"1600000000\",\"tags\":\"a b\",\"description\":{\"_content\":\"D\"}"
                + size("m", 500, 333) + size("z", 640, 427) + size("c", 800, 533) + size("k", 2048, 1365)
                + ",\"url_h\":null,\"url_o\":\"\"},"
                + "{\"id\":\"43\"" + size("m", 500, 333) + size("z", 640, 427) + "},"
                + "{\"id\":\"44\",\"title\":null,\"views\":null,\"description\":{\"_content\":null}" + size("m", 500, 333) + "},"
                + "{\"id\":\"45\"}");
        assertEquals(4, list.size());
        Photo full = list.get(0);
        assertEquals(42, full.getId());
        assertEquals("o1", full.getOwner());
        assertEquals(4, full.getLicense());
        assertEquals(77, full.getViews());
        assertEquals(1600000000L, full.getUploadDate());
        assertEquals("D", full.getDescription());
        // Thumbnail: c, else z, else m, else nothing; its size is "width x height" of the same letter.
        assertEquals("uc", full.getThumbnail());
        // "800x533" joins width_c with the quoted height_c, so a string height is read as a
        // number.
        assertEquals("800x533", field(Photo.class, full, "thumbnail_size"));
        assertEquals("uz", list.get(1).getThumbnail());
        assertEquals("640x427", field(Photo.class, list.get(1), "thumbnail_size"));
        assertEquals("um", list.get(2).getThumbnail());
        // Photo 45 has no size at all, so both thumbnail and its size stay "".
        assertEquals("", list.get(3).getThumbnail());
        assertEquals("", field(Photo.class, list.get(3), "thumbnail_size"));
        // A larger size is set only with its URL; a null or empty URL reads as "".
        assertEquals("uk", full.getUrl_k());
        assertEquals("2048x1365", full.getSize_k());
        // The h URL was null in the JSON, so it reads as "" while its size stays null.
        assertEquals("", full.getUrl_h());
        assertNull(full.getSize_h());
        assertEquals("", full.getUrl_o());
        assertNull(full.getSize_o());
        // Absent and null fields read as "" or 0; a null description keeps the default.
        Photo bare = list.get(2);
        assertEquals("", bare.getTitle());
        assertEquals("", bare.getOwner());
        assertEquals(0, bare.getViews());
        assertNull(bare.getDescription());
        assertEquals("", list.get(3).getTags());
    }

    @Test
    public void sizesInfoAndGroup() throws Exception {
        // No sizes object in the fail body gives a null list.
        assertNull(mapper.readValue(FAIL, FlickrSizes.class).getSize());
        FlickrSizes sizes = mapper.readValue("{\"sizes\":{\"candownload\":1,\"size\":[{\"label\":\"Large\","
                + "\"width\":2048,\"height\":\"1365\",\"source\":\"s\",\"url\":\"u\",\"media\":\"photo\"}]},\"stat\":\"ok\"}",
                FlickrSizes.class);
        assertEquals(1, sizes.getCanDownload());
        // A bare number width is kept as the string "2048", the same type as the quoted height.
        assertEquals("2048", sizes.getSize().get(0).getWidth());
        assertEquals("1365", sizes.getSize().get(0).getHeight());
        assertTrue(mapper.readValue("{\"sizes\":{\"size\":[]},\"stat\":\"ok\"}", FlickrSizes.class).getSize().isEmpty());

        PhotoInfo failed = mapper.readValue(FAIL, PhotoInfo.class);
        assertNull(failed.getOwner());
        assertNull(field(PhotoInfo.class, failed, "title"));
        // Carries a null username, a null title content and a null candownload to check each
        // fallback.
        PhotoInfo info = mapper.readValue("{\"photo\":{\"id\":\"9\",\"license\":\"2\",\"owner\":{\"nsid\":\"n\","
                + "\"username\":null,\"iconserver\":\"7\",\"iconfarm\":1},\"title\":{\"_content\":null},"
                + "\"description\":{\"_content\":\"D\"},\"views\":\"12\",\"usage\":{\"candownload\":null,\"canshare\":1}},"
                + "\"stat\":\"ok\"}", PhotoInfo.class);
        assertEquals("9", field(PhotoInfo.class, info, "id"));
        // license "2" and views "12" arrive as strings and are stored as int and long.
        assertEquals(2, field(PhotoInfo.class, info, "license"));
        assertEquals(12L, field(PhotoInfo.class, info, "views"));
        assertEquals("D", field(PhotoInfo.class, info, "description"));
        assertNull(field(PhotoInfo.class, info, "title"));
        // A null candownload reads as 0.
        assertEquals(0, info.getCanDownload());
        assertEquals(1, field(PhotoInfo.class, info, "canShare"));
        assertEquals("", info.getOwner().getUsername());
        assertEquals("n", info.getOwner().getNsid());
        // A null owner stays null, and a description object with no _content leaves description
        // null.
        PhotoInfo noOwner = mapper.readValue("{\"photo\":{\"owner\":null,\"description\":{}},\"stat\":\"ok\"}", PhotoInfo.class);
        assertNull(noOwner.getOwner());
        assertNull(field(PhotoInfo.class, noOwner, "description"));

        Group none = mapper.readValue("{\"stat\":\"fail\"}", Group.class);
        assertNull(none.getName());
        assertEquals(0, none.getMemberCount());
        Group group = mapper.readValue("{\"group\":{\"name\":{\"_content\":\"G\"},\"members\":{\"_content\":\"many\"},"
                + "\"pool_count\":{\"_content\":\"77\"}},\"stat\":\"ok\"}", Group.class);
        assertEquals("G", group.getName());
        assertNull(group.getDescription());
        // "many" is not a number, so the member count falls back to 0; the absent description
        // stays null.
        assertEquals(0, group.getMemberCount());
        // pool_count arrives as the string "77" inside _content and becomes the int 77.
        assertEquals(77, group.getPhotoCount());
    }
}
