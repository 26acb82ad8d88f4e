package com.pelsato.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsato.android.AppTestCase;
import com.pelsato.android.data.database.entity.FavoritePhoto;
import com.pelsato.android.model.Photo;
import com.pelsato.android.model.Tag;
import com.pelsato.android.utils.flickr.FlickrQueryHelper;
import com.pelsato.android.utils.flickr.FlickrUrils;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class RulesTest extends AppTestCase {

    @Test
    public void queryMaps() {
        Map<String, String> pool = FlickrQueryHelper.getPhotosQueryMap(0);
        assertEquals("flickr.groups.pools.getPhotos", pool.get("method"));
        assertEquals("2884154@N21", pool.get("group_id"));
        assertEquals("100", pool.get("per_page"));
        assertEquals("json", pool.get("format"));
        assertEquals("1", pool.get("nojsoncallback"));
        assertTrue(pool.get("extras").contains("url_c") && pool.get("extras").contains("views"));
        assertFalse(pool.containsKey("page"));
        assertFalse(FlickrQueryHelper.getPhotosQueryMap(-1).containsKey("page"));
        assertEquals("3", FlickrQueryHelper.getPhotosQueryMap(3).get("page"));

        Map<String, String> tagged = FlickrQueryHelper.getTaggedPhotoQuery("a b c d e f g h i j k", 2, 30);
        assertEquals("flickr.photos.search", tagged.get("method"));
        assertEquals("a,b,c,d,e,f,g,h,i,j", tagged.get("tags"));
        assertEquals("30", tagged.get("per_page"));
        assertEquals("2", tagged.get("page"));
        Map<String, String> noTags = FlickrQueryHelper.getTaggedPhotoQuery("");
        assertFalse(noTags.containsKey("tags") || noTags.containsKey("page"));
        assertEquals("2884154@N21", noTags.get("group_id"));
        assertEquals("100", noTags.get("per_page"));

        assertEquals("sea sky", FlickrQueryHelper.getTextPhotoQuery("sea sky", 1).get("text"));
        Map<String, String> noText = FlickrQueryHelper.getTextPhotoQuery("", 0);
        assertFalse(noText.containsKey("text") || noText.containsKey("page"));
        assertEquals("owner1", FlickrQueryHelper.getUserPhotosQuery("owner1").get("user_id"));
        assertFalse(FlickrQueryHelper.getUserPhotosQuery(null).containsKey("user_id"));

        Map<String, String> sizes = FlickrQueryHelper.getPhotoSizeQuery(42);
        assertEquals("flickr.photos.getSizes", sizes.get("method"));
        assertEquals("42", sizes.get("photo_id"));
        assertEquals("flickr.photos.getInfo", FlickrQueryHelper.getPhotoInfoQuery(42).get("method"));
    }

    @Test
    public void photoConversionsPreviewTagsDatesAndLicences() throws Exception {
        // Every field of a Photo that FavoritePhoto holds survives Photo -> FavoritePhoto -> Photo.
        Photo photo = new Photo();
        int n = 1;
        for (Field field : Photo.class.getDeclaredFields()) {
            field.setAccessible(true);
            if (field.getType() == String.class) field.set(photo, field.getName() + "-value");
            else if (field.getType() == int.class) field.setInt(photo, n++);
            else if (field.getType() == long.class) field.setLong(photo, 1000L * n++);
        }
        FavoritePhoto favorite = Utils.getFavoritePhotoFromFlickrPhoto(photo);
        Photo back = Utils.getPhotoFromFavoritePhoto(favorite);
        assertNotNull(favorite.getEntryDate());
        int kept = 0;
        for (Field held : FavoritePhoto.class.getDeclaredFields()) {
            String name = held.getName().equals("photoId") ? "id" : held.getName();
            if (name.equals("entryDate") || held.getName().equals("id")) continue;
            held.setAccessible(true);
            Field field = Photo.class.getDeclaredField(name);
            field.setAccessible(true);
            assertEquals(name, field.get(photo), held.get(favorite));
            assertEquals(name, field.get(photo), field.get(back));
            kept++;
        }
        assertEquals(28, kept);

        // Preview: k, then h, 3k, 4k, then the thumbnail.
        Photo preview = new Photo();
        preview.setThumbnail("t");
        String[][] steps = {{"t", null}, {"4k", "url_4k"}, {"3k", "url_3k"}, {"h", "url_h"}, {"k", "url_k"}};
        for (String[] step : steps) {
            if (step[1] != null) {
                Field field = Photo.class.getDeclaredField(step[1]);
                field.setAccessible(true);
                field.set(preview, step[0]);
            }
            assertEquals(step[0], preview.getPreviewPhoto());
            assertEquals(step[0], FlickrUrils.getPreviewPhoto(preview));
        }
        assertEquals("", Utils.getPreviewPhoto(null));

        List<Tag> tags = Utils.getTagList();
        assertEquals(38, tags.size());
        assertEquals("Animals", tags.get(0).getTitle());
        for (int i = 1; i < tags.size(); i++) {
            assertTrue(tags.get(i).getTitle(), tags.get(i - 1).getTitle().compareTo(tags.get(i).getTitle()) < 0);
        }
        assertSame(tags, Utils.getTagList());
        tags.clear();
        assertEquals(38, Utils.getTagList().size());

        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        try {
            Locale.setDefault(Locale.US);
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            assertEquals("Sep 13, 2020", Utils.getDate(1600000000L));
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }

        // Flickr's licence ids: 1 is by-nc-sa, 2 is by-nc.
        assertEquals("https://creativecommons.org/licenses/by-nc-sa/2.0/", DataUtils.getLicense(1).getUrl());
        assertEquals("Attribution-NonCommercial License", DataUtils.getLicense(2).getTitle());
        assertEquals("https://creativecommons.org/licenses/by-nc/2.0/", DataUtils.getLicense(2).getUrl());
        assertEquals("All Rights Reserved", DataUtils.getLicense(0).getTitle());
        assertEquals("Public Domain Mark", DataUtils.getLicense(10).getTitle());
        assertNull(DataUtils.getLicense(11));
    }

    @Test
    public void everyGridRowFillsItsSpans() {
        int[] firstSpan = {10, 10, 7, 5, 10};
        for (int columns = 1; columns <= 5; columns++) {
            GridLayoutManager grid = LayoutManagerHelper.getGridLayoutManager(context, columns);
            assertEquals(firstSpan[columns - 1], grid.getSpanSizeLookup().getSpanSize(0));
            assertRowsFill(grid);
        }
        GridLayoutManager wallpaper = (GridLayoutManager) LayoutManagerHelper.getLayoutManager(context);
        assertEquals(3, wallpaper.getSpanCount());
        assertRowsFill(wallpaper);
    }

    private static void assertRowsFill(GridLayoutManager grid) {
        int used = 0;
        for (int position = 0; position < 48; position++) {
            int size = grid.getSpanSizeLookup().getSpanSize(position);
            assertTrue("position " + position + " of " + grid.getSpanCount(), used + size <= grid.getSpanCount());
            used = (used + size) % grid.getSpanCount();
        }
        assertEquals(0, used);
    }

    @Test
    public void endlessScrollFiresNearTheEndWaitsAndResets() {
        int[] count = {60};
        List<String> loads = new ArrayList<>();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(LayoutManagerHelper.getLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(view) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count[0];
            }
        });
        // As Home joins it: the grid's three columns, 100 px rows, five rows on screen.
        list.addOnScrollListener(new EndlessRecyclerViewScrollListener(list.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loads.add(page + "/" + totalItemsCount);
            }
        });
        layout(list, count, 60);
        list.scrollBy(0, 500);
        assertEquals(List.of(), loads);
        list.scrollBy(0, 500);
        assertEquals(List.of("1/60"), loads);
        list.scrollBy(0, 500);
        assertEquals(List.of("1/60"), loads);

        layout(list, count, 90);
        list.scrollBy(0, 100);
        assertEquals(List.of("1/60"), loads);
        list.scrollBy(0, 1000);
        assertEquals(List.of("1/60", "2/90"), loads);

        // A refreshed, shorter list starts the pages over.
        layout(list, count, 6);
        layout(list, count, 60);
        assertEquals(List.of("1/60", "2/90"), loads);
        list.scrollBy(0, 1000);
        assertEquals(List.of("1/60", "2/90", "1/60"), loads);
    }

    private static void layout(RecyclerView list, int[] count, int items) {
        count[0] = items;
        list.getAdapter().notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 500);
    }

    @Test
    public void networkManagerReportsUntilUnregistered() {
        List<Boolean> heard = new ArrayList<>();
        setConnected(false);
        NetworkManager manager = NetworkManager.newInstance(context);
        manager.registerNetworkCallback(heard::add);
        assertEquals(List.of(false), heard);
        setConnected(true);
        setConnected(false);
        assertEquals(List.of(false, true, false), heard);

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<ConnectivityManager.NetworkCallback> late = new ArrayList<>(shadowOf(cm).getNetworkCallbacks());
        manager.unregisterNetworkCallback();
        setConnected(true);
        // A report already on its way when unregistering is dropped too.
        for (ConnectivityManager.NetworkCallback callback : late) {
            callback.onAvailable(cm.getActiveNetwork());
            callback.onLost(cm.getActiveNetwork());
        }
        assertEquals(List.of(false, true, false), heard);
    }
}
