/*
 * Exercises the favorites store against the Room database that AppTestCase clears for each test,
 * both through FavoritePhotoRepository and through the DAO directly. The first test follows one
 * live query from empty through inserts, an update and two deletes, waiting on the main looper
 * each time a change has to reach it. The second fills every field of a FavoritePhoto by
 * reflection and checks that each one comes back from the database unchanged.
 */
package com.pelsato.android.data;

import static com.pelsato.android.repository.FlickrRepositoryTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.room.EmptyResultSetException;

import com.pelsato.android.AppTestCase;
import com.pelsato.android.data.database.Database;
import com.pelsato.android.data.database.dao.FavoritePhotoDao;
import com.pelsato.android.data.database.entity.FavoritePhoto;
import com.pelsato.android.repository.FavoritePhotoRepository;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class FavoritePhotoStoreTest extends AppTestCase {

    /**
     * Sets only photo id, title and views; every other field keeps its default.
     */
    private static FavoritePhoto favorite(long photoId, long views) {
        FavoritePhoto photo = new FavoritePhoto();
        photo.setPhotoId(photoId);
        photo.setTitle("Photo " + photoId);
        photo.setViews(views);
        return photo;
    }

    /** Room refuses the main thread, so the DAO's own calls run on the io scheduler. */
    private static <T> T io(Single<T> single) {
        // Blocks the test thread until the query finishes on io; an error from the Single is
        // rethrown here, which the EmptyResultSetException catch below depends on.
        return single.subscribeOn(Schedulers.io()).blockingGet();
    }

    private static void io(Action action) {
        // For DAO calls that return nothing, run the same way.
        Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /**
     * Keeps the query's order, so the assertions below also check sorting.
     */
    private static List<Long> photoIds(List<FavoritePhoto> photos) {
        List<Long> ids = new ArrayList<>();
        for (FavoritePhoto photo : photos) ids.add(photo.getPhotoId());
        return ids;
    }

    @Test
    public void storesQueriesAndChangesFavorites() throws Exception {
        FavoritePhotoDao dao = Database.getDatabase().favoritePhotoDao();
        AtomicReference<List<FavoritePhoto>> all = new AtomicReference<>();
        // Each emission from the live query replaces the list held here, until watching is
        // disposed.
        Disposable watching = FavoritePhotoRepository.getAllPhotos().subscribe(all::set);
        // The first emission arrives asynchronously, so the test waits for it before inserting.
        waitFor("empty store", () -> all.get() != null && all.get().isEmpty());

        // Inserting through the repository yields the new row ids; the first row gets id 1.
        assertEquals(Arrays.asList(1L), await(FavoritePhotoRepository.insert(favorite(11, 5))));
        io(() -> dao.insertAll(Arrays.asList(favorite(12, 30), favorite(13, 20))));
        waitFor("three rows", () -> all.get().size() == 3);
        assertEquals(Arrays.asList(13L, 12L, 11L), photoIds(all.get()));
        // With 1, photo 13 is left out and 12, 11 remain in that order.
        assertEquals(Arrays.asList(12L, 11L), photoIds(dao.getRecentPhotos(1).blockingFirst()));
        // Sorted by views, highest first: 12 (30), 13 (20), 11 (5); with 1 the top row is skipped.
        assertEquals(Arrays.asList(12L, 13L, 11L), photoIds(io(dao.getPopularPhotos(0))));
        assertEquals(Arrays.asList(13L, 11L), photoIds(io(dao.getPopularPhotos(1))));
        assertEquals(3, (int) io(dao.getCount()));
        assertEquals("Photo 12", await(FavoritePhotoRepository.getFavoritePhotos(12).firstOrError()).getTitle());
        // Photo 12 was the second row stored, so its row id is 2.
        assertEquals(2, io(dao.isExist(12)).getId());

        FavoritePhoto first = io(dao.isExist(11));
        first.setViews(100);
        io(() -> dao.update(first));
        // Raising photo 11 to 100 views moves it from last to first.
        assertEquals(Arrays.asList(11L, 12L, 13L), photoIds(io(dao.getPopularPhotos(0))));

        // toSingleDefault turns the Completable into a Single so the shared await helper can wait
        // on it.
        await(FavoritePhotoRepository.deleteByPhotoId(12).toSingleDefault(true));
        waitFor("row 12 gone", () -> all.get().size() == 2);
        try {
            // isExist fails with EmptyResultSetException when no row matches, which counts as
            // success here.
            io(dao.isExist(12));
            throw new AssertionError("photo 12 is still stored");
        } catch (EmptyResultSetException expected) {
        }
        await(FavoritePhotoRepository.delete(io(dao.isExist(13))).toSingleDefault(true));
        waitFor("row 13 gone", () -> all.get().size() == 1);
        assertEquals(1, (int) io(dao.getCount()));
        // Ends the live query so it stops emitting after the test.
        watching.dispose();
    }

    @Test
    public void keepsEveryColumn() throws Exception {
        FavoritePhoto photo = new FavoritePhoto();
        Field[] fields = FavoritePhoto.class.getDeclaredFields();
        // Shared counter, so every int and long field gets a distinct non-zero value.
        int n = 1;
        for (Field field : fields) {
            field.setAccessible(true);
            Class<?> type = field.getType();
            // Room assigns id on insert, so it is neither set nor compared.
            if (field.getName().equals("id")) continue;
            if (type == String.class) field.set(photo, field.getName() + "-value");
            else if (type == int.class) field.setInt(photo, n++);
            else if (type == long.class) field.setLong(photo, 1000L * n++);
            else if (type == Date.class) field.set(photo, new Date(1600000000123L));
        }
        // The insert returns one row id per entity; this is the only one.
        long id = io(Database.getDatabase().favoritePhotoDao().insert(photo)).get(0);
        FavoritePhoto stored = io(Database.getDatabase().favoritePhotoDao().isExist(photo.getPhotoId()));
        assertEquals(id, stored.getId());
        for (Field field : fields) {
            if (field.getName().equals("id")) continue;
            // A null means a column that was not stored or not read back; the field name labels
            // the failure.
            assertNotNull(field.getName(), field.get(stored));
            // The Date carries 123 milliseconds and Date.equals compares exact times, so any loss
            // of precision in storage fails here.
            assertEquals(field.getName(), field.get(photo), field.get(stored));
        }
    }
}
