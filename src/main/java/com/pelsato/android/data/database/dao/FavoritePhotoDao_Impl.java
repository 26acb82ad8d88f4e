/*
 * Implements FavoritePhotoDao on top of one RoomDatabase and stores FavoritePhoto objects as rows
 * of a thirty-column FavoritePhoto table. The constructor prepares three entity adapters and one
 * shared delete statement. The write methods wrap these in begin, mark-successful and end
 * transaction steps, so a failed statement rolls the whole call back. Each read acquires a pooled
 * RoomSQLiteQuery, binds its arguments once, and passes a Callable to RxRoom or RxJava. That
 * callable opens a cursor, copies every column into a new FavoritePhoto and closes the cursor.
 * Flowable reads run again whenever the table changes. Single reads and insert run once per
 * subscription.
 */
package com.pelsato.android.data.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelsato.android.data.database.converter.DateConverters;
import com.pelsato.android.data.database.entity.FavoritePhoto;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no per-call state. Each read builds its own query and cursor, and each write borrows one
 * of the statements prepared in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoritePhotoDao_Impl implements FavoritePhotoDao {

    // The database that every adapter, shared statement and query here is bound to. Every
    // transaction in this class begins and ends on it.
    private final RoomDatabase __db;

    // Writes a whole row with INSERT OR REPLACE. A row that clashes with an existing one on a
    // primary or unique key replaces that row instead of making the insert fail.
    private final EntityInsertionAdapter<FavoritePhoto> __insertionAdapterOfFavoritePhoto;

    // Deletes by the entity's id column only. No other field of the photo passed in affects which
    // row is removed.
    private final EntityDeletionOrUpdateAdapter<FavoritePhoto> __deletionAdapterOfFavoritePhoto;

    // Rewrites all thirty columns of the row whose id matches, with OR REPLACE conflict handling
    // on the update.
    private final EntityDeletionOrUpdateAdapter<FavoritePhoto> __updateAdapterOfFavoritePhoto;

    // Reusable delete-by-photo_id statement. It must be acquired before binding and released after
    // running so that the next call can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByPhotoId;

    // Only builds the adapters and the shared statement. None of them runs SQL until a DAO method
    // below uses it.
    public FavoritePhotoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfFavoritePhoto = new EntityInsertionAdapter<FavoritePhoto>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so a photo whose id is still 0 is
                // written with no explicit id value, and any other id is written as given. The
                // thirty column names must stay in the same order as the bind positions in bind
                // below, or values land in the wrong columns.
                return "INSERT OR REPLACE INTO `FavoritePhoto` (`id`,`photo_id`,`owner`,`secret`,`server`,`farm`,`title`,`is_public`,`license`,`description`,`upload_date`,`owner_name`,`views`,`tags`,`thumbnail`,`url_h`,`size_h`,`url_k`,`size_k`,`url_3k`,`size_3k`,`url_4k`,`size_4k`,`url_5k`,`size_5k`,`url_6k`,`size_6k`,`url_o`,`size_o`,`entryDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoritePhoto value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPhotoId());
                if (value.getOwner() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOwner());
                }
                if (value.getSecret() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSecret());
                }
                if (value.getServer() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getServer());
                }
                // farm, is_public, license, upload_date and views are bound with bindLong and have
                // no null branch. The readers below read them with getInt or getLong and no isNull
                // test, which keeps both directions symmetric.
                stmt.bindLong(6, value.getFarm());
                if (value.getTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTitle());
                }
                stmt.bindLong(8, value.getIsPublic());
                stmt.bindLong(9, value.getLicense());
                if (value.getDescription() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDescription());
                }
                // upload_date is written as a plain long taken straight from getUploadDate, while
                // entryDate goes through DateConverters. The two date-like columns are therefore
                // stored and read along different paths.
                stmt.bindLong(11, value.getUploadDate());
                if (value.getOwnerName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getOwnerName());
                }
                // views is the sort key of getPopularPhotos, so the value bound here decides where
                // a photo ranks on those pages.
                stmt.bindLong(13, value.getViews());
                if (value.getTags() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getTags());
                }
                if (value.getThumbnail() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getThumbnail());
                }
                // Each size suffix (h, k, 3k, 4k, 5k, 6k, o) has a url column and a size column,
                // both text. Each is null-tested on its own, so a row may hold a url without a
                // size, a size without a url, or neither.
                if (value.getUrl_h() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getUrl_h());
                }
                if (value.getSize_h() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getSize_h());
                }
                if (value.getUrl_k() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getUrl_k());
                }
                if (value.getSize_k() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getSize_k());
                }
                if (value.getUrl_3k() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getUrl_3k());
                }
                if (value.getSize_3k() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getSize_3k());
                }
                if (value.getUrl_4k() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getUrl_4k());
                }
                if (value.getSize_4k() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getSize_4k());
                }
                if (value.getUrl_5k() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getUrl_5k());
                }
                if (value.getSize_5k() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getSize_5k());
                }
                if (value.getUrl_6k() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getUrl_6k());
                }
                if (value.getSize_6k() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getSize_6k());
                }
                if (value.getUrl_o() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getUrl_o());
                }
                if (value.getSize_o() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getSize_o());
                }
                // The entry date is turned into a nullable Long by DateConverters.dateToTimestamp.
                // A null result is bound as NULL because passing it to bindLong would unbox null
                // and throw a NullPointerException.
                final Long _tmp = DateConverters.dateToTimestamp(value.getEntryDate());
                if (_tmp == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, _tmp);
                }
            }
        };
        // Delete adapter whose statement takes a single argument, the id.
        __deletionAdapterOfFavoritePhoto = new EntityDeletionOrUpdateAdapter<FavoritePhoto>(__db) {
            @Override
            public String createQuery() {
                // A photo whose id matches no row deletes nothing and raises no error. The
                // statement touches at most the rows carrying that exact id.
                return "DELETE FROM `FavoritePhoto` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoritePhoto value) {
                // Only getId is read. The photo's other fields may be stale or empty without
                // changing which row is deleted.
                stmt.bindLong(1, value.getId());
            }
        };
        // Update adapter that reuses the insert's column order for positions 1 to 30 and adds a
        // WHERE id argument at position 31.
        __updateAdapterOfFavoritePhoto = new EntityDeletionOrUpdateAdapter<FavoritePhoto>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE also applies here: if the new values clash with another row on a
                // unique key, that other row is removed so this update can go through. id appears
                // in both SET and WHERE, so an unchanged id keeps the row in place.
                return "UPDATE OR REPLACE `FavoritePhoto` SET `id` = ?,`photo_id` = ?,`owner` = ?,`secret` = ?,`server` = ?,`farm` = ?,`title` = ?,`is_public` = ?,`license` = ?,`description` = ?,`upload_date` = ?,`owner_name` = ?,`views` = ?,`tags` = ?,`thumbnail` = ?,`url_h` = ?,`size_h` = ?,`url_k` = ?,`size_k` = ?,`url_3k` = ?,`size_3k` = ?,`url_4k` = ?,`size_4k` = ?,`url_5k` = ?,`size_5k` = ?,`url_6k` = ?,`size_6k` = ?,`url_o` = ?,`size_o` = ?,`entryDate` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoritePhoto value) {
                // Positions 1 to 30 follow the SET list in the same order and with the same null
                // handling as the insert binder, so any column added to one binder must be added
                // to the other at the same position.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPhotoId());
                if (value.getOwner() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOwner());
                }
                if (value.getSecret() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSecret());
                }
                if (value.getServer() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getServer());
                }
                stmt.bindLong(6, value.getFarm());
                if (value.getTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTitle());
                }
                stmt.bindLong(8, value.getIsPublic());
                stmt.bindLong(9, value.getLicense());
                if (value.getDescription() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDescription());
                }
                stmt.bindLong(11, value.getUploadDate());
                if (value.getOwnerName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getOwnerName());
                }
                stmt.bindLong(13, value.getViews());
                if (value.getTags() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getTags());
                }
                if (value.getThumbnail() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getThumbnail());
                }
                if (value.getUrl_h() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getUrl_h());
                }
                if (value.getSize_h() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getSize_h());
                }
                if (value.getUrl_k() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getUrl_k());
                }
                if (value.getSize_k() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getSize_k());
                }
                if (value.getUrl_3k() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getUrl_3k());
                }
                if (value.getSize_3k() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getSize_3k());
                }
                if (value.getUrl_4k() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getUrl_4k());
                }
                if (value.getSize_4k() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getSize_4k());
                }
                if (value.getUrl_5k() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getUrl_5k());
                }
                if (value.getSize_5k() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getSize_5k());
                }
                if (value.getUrl_6k() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getUrl_6k());
                }
                if (value.getSize_6k() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getSize_6k());
                }
                if (value.getUrl_o() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getUrl_o());
                }
                if (value.getSize_o() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getSize_o());
                }
                // The date conversion matches the insert path, so rows written by either path
                // decode the same way through DateConverters.fromTimestamp in the readers.
                final Long _tmp = DateConverters.dateToTimestamp(value.getEntryDate());
                if (_tmp == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, _tmp);
                }
                // Example: updating a photo with id 7 binds 7 at position 1 and again at position
                // 31, giving SET id = 7 … WHERE id = 7, which changes that row in place. If the
                // object's id had been changed to 9 first, both positions would hold 9 and the row
                // with id 7 would be left as it was.
                stmt.bindLong(31, value.getId());
            }
        };
        // Shared statement for deleteByPhotoId. SharedSQLiteStatement hands out one compiled
        // statement through acquire and release.
        this.__preparedStmtOfDeleteByPhotoId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single placeholder is photo_id. The statement deletes every row whose
                // photo_id matches, not just the first one.
                final String _query = "DELETE FROM FavoritePhoto WHERE photo_id =? ";
                return _query;
            }
        };
    }

    // Returns a Single that does nothing until subscribed. Each subscription runs the insert again
    // in its own transaction and emits the row ids from the insertion adapter, one per photo. The
    // work runs on whichever scheduler subscribes, because fromCallable adds none of its own.
    @Override
    public Single<List<Long>> insert(final FavoritePhoto... photos) {
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // All photos share one transaction. If the third of five photos fails, the first
                // two are rolled back as well and the Single reports the error rather than a
                // partial list of ids.
                __db.beginTransaction();
                try {
                    List<Long> _result = __insertionAdapterOfFavoritePhoto.insertAndReturnIdsList(photos);
                    // Marked successful only after every row has been written. Reaching
                    // endTransaction without this call rolls the whole batch back.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Blocking counterpart of insert for a List. It runs on the calling thread, writes every photo
    // in one transaction and returns nothing. An empty list commits an empty transaction, and a
    // row that fails undoes the rows before it.
    @Override
    public void insertAll(final List<FavoritePhoto> photos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Inserts the photos in list order. The ids the database assigns are not returned
            // here, so a caller that needs the new keys must use insert instead.
            __insertionAdapterOfFavoritePhoto.insert(photos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes one photo by id inside its own transaction. Deleting a row makes the Flowable reads
    // below run again, while a photo absent from the table leaves the database unchanged.
    @Override
    public void delete(final FavoritePhoto photo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the photo's id at position 1 and executes the delete statement prepared
            // in the constructor.
            __deletionAdapterOfFavoritePhoto.handle(photo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Updates each photo by id in one transaction. A photo whose id matches no row is simply
    // skipped by UPDATE, so this method never creates rows; new favorites must go through insert
    // or insertAll.
    @Override
    public void update(final FavoritePhoto... photo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the update once per photo in argument order. An exception from
            // any of them skips setTransactionSuccessful, so earlier updates in the same call are
            // rolled back.
            __updateAdapterOfFavoritePhoto.handleMultiple(photo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes by photo_id rather than by id, using the shared statement: acquire it, bind the
    // argument, run it inside a transaction, then release it. Example: if three rows share
    // photo_id 42, a single call with 42 removes all three.
    @Override
    public void deleteByPhotoId(final long photoId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPhotoId.acquire();
        int _argIndex = 1;
        // The argument is bound at position 1 on the borrowed statement before the transaction
        // opens. Nothing is executed until executeUpdateDelete.
        _stmt.bindLong(_argIndex, photoId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released last, after endTransaction and inside finally, so the statement goes back
            // for reuse even when the delete throws. Releasing it earlier would let the next
            // acquire reuse it while this call is still running.
            __preparedStmtOfDeleteByPhotoId.release(_stmt);
        }
    }

    // Emits the whole table with the highest id first. It emits again each time the FavoritePhoto
    // table changes, so subscribers see inserts, updates and deletes without calling again.
    @Override
    public Flowable<List<FavoritePhoto>> getAll() {
        final String _sql = "SELECT * FROM FavoritePhoto ORDER BY id DESC ";
        // The pooled query is acquired once per getAll call and shared by every run of the
        // callable below. It goes back to the pool only when that callable is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query does not run inside a transaction. The table array names
        // FavoritePhoto as the table whose changes trigger a new emission; a query that read
        // another table would need that table listed as well.
        return RxRoom.createFlowable(__db, false, new String[]{"FavoritePhoto"}, new Callable<List<FavoritePhoto>>() {
            @Override
            public List<FavoritePhoto> call() throws Exception {
                // Each run opens a fresh cursor over the current table contents. The finally block
                // closes it even when mapping a row throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name instead of assumed from SELECT *, so a
                    // different physical column order still maps correctly. A column missing from
                    // the table makes the lookup throw before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
                    final int _cursorIndexOfFarm = CursorUtil.getColumnIndexOrThrow(_cursor, "farm");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
                    final int _cursorIndexOfLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "license");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
                    final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
                    final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfUrlH = CursorUtil.getColumnIndexOrThrow(_cursor, "url_h");
                    final int _cursorIndexOfSizeH = CursorUtil.getColumnIndexOrThrow(_cursor, "size_h");
                    final int _cursorIndexOfUrlK = CursorUtil.getColumnIndexOrThrow(_cursor, "url_k");
                    final int _cursorIndexOfSizeK = CursorUtil.getColumnIndexOrThrow(_cursor, "size_k");
                    final int _cursorIndexOfUrl3k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_3k");
                    final int _cursorIndexOfSize3k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_3k");
                    final int _cursorIndexOfUrl4k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_4k");
                    final int _cursorIndexOfSize4k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_4k");
                    final int _cursorIndexOfUrl5k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_5k");
                    final int _cursorIndexOfSize5k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_5k");
                    final int _cursorIndexOfUrl6k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_6k");
                    final int _cursorIndexOfSize6k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_6k");
                    final int _cursorIndexOfUrlO = CursorUtil.getColumnIndexOrThrow(_cursor, "url_o");
                    final int _cursorIndexOfSizeO = CursorUtil.getColumnIndexOrThrow(_cursor, "size_o");
                    final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
                    // The list is presized to the cursor's row count. An empty table yields an
                    // empty list, never null, so the Flowable still emits.
                    final List<FavoritePhoto> _result = new ArrayList<FavoritePhoto>(_cursor.getCount());
                    // moveToNext starts before the first row, so the first call lands on row one
                    // and the loop stops after the last row without a separate moveToFirst.
                    while (_cursor.moveToNext()) {
                        final FavoritePhoto _item;
                        _item = new FavoritePhoto();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpPhotoId;
                        _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
                        _item.setPhotoId(_tmpPhotoId);
                        final String _tmpOwner;
                        // Every text column is read through the same isNull test, so a NULL
                        // written by the binders comes back as a Java null and each field survives
                        // a write and read unchanged.
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        _item.setOwner(_tmpOwner);
                        final String _tmpSecret;
                        if (_cursor.isNull(_cursorIndexOfSecret)) {
                            _tmpSecret = null;
                        } else {
                            _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
                        }
                        _item.setSecret(_tmpSecret);
                        final String _tmpServer;
                        if (_cursor.isNull(_cursorIndexOfServer)) {
                            _tmpServer = null;
                        } else {
                            _tmpServer = _cursor.getString(_cursorIndexOfServer);
                        }
                        _item.setServer(_tmpServer);
                        final int _tmpFarm;
                        // farm, is_public and license are read with getInt although the binders
                        // use bindLong, so these three columns round-trip only values that fit in
                        // an int.
                        _tmpFarm = _cursor.getInt(_cursorIndexOfFarm);
                        _item.setFarm(_tmpFarm);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final int _tmpIsPublic;
                        _tmpIsPublic = _cursor.getInt(_cursorIndexOfIsPublic);
                        _item.setIsPublic(_tmpIsPublic);
                        final int _tmpLicense;
                        _tmpLicense = _cursor.getInt(_cursorIndexOfLicense);
                        _item.setLicense(_tmpLicense);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmpDescription);
                        final long _tmpUploadDate;
                        _tmpUploadDate = _cursor.getLong(_cursorIndexOfUploadDate);
                        _item.setUploadDate(_tmpUploadDate);
                        final String _tmpOwnerName;
                        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                            _tmpOwnerName = null;
                        } else {
                            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                        }
                        _item.setOwnerName(_tmpOwnerName);
                        final long _tmpViews;
                        // views and upload_date are read with getLong, matching their bindLong on
                        // the write side, so their full long range round-trips.
                        _tmpViews = _cursor.getLong(_cursorIndexOfViews);
                        _item.setViews(_tmpViews);
                        final String _tmpTags;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmpTags = null;
                        } else {
                            _tmpTags = _cursor.getString(_cursorIndexOfTags);
                        }
                        _item.setTags(_tmpTags);
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        _item.setThumbnail(_tmpThumbnail);
                        final String _tmpUrl_h;
                        if (_cursor.isNull(_cursorIndexOfUrlH)) {
                            _tmpUrl_h = null;
                        } else {
                            _tmpUrl_h = _cursor.getString(_cursorIndexOfUrlH);
                        }
                        _item.setUrl_h(_tmpUrl_h);
                        final String _tmpSize_h;
                        if (_cursor.isNull(_cursorIndexOfSizeH)) {
                            _tmpSize_h = null;
                        } else {
                            _tmpSize_h = _cursor.getString(_cursorIndexOfSizeH);
                        }
                        _item.setSize_h(_tmpSize_h);
                        final String _tmpUrl_k;
                        if (_cursor.isNull(_cursorIndexOfUrlK)) {
                            _tmpUrl_k = null;
                        } else {
                            _tmpUrl_k = _cursor.getString(_cursorIndexOfUrlK);
                        }
                        _item.setUrl_k(_tmpUrl_k);
                        final String _tmpSize_k;
                        if (_cursor.isNull(_cursorIndexOfSizeK)) {
                            _tmpSize_k = null;
                        } else {
                            _tmpSize_k = _cursor.getString(_cursorIndexOfSizeK);
                        }
                        _item.setSize_k(_tmpSize_k);
                        final String _tmpUrl_3k;
                        if (_cursor.isNull(_cursorIndexOfUrl3k)) {
                            _tmpUrl_3k = null;
                        } else {
                            _tmpUrl_3k = _cursor.getString(_cursorIndexOfUrl3k);
                        }
                        _item.setUrl_3k(_tmpUrl_3k);
                        final String _tmpSize_3k;
                        if (_cursor.isNull(_cursorIndexOfSize3k)) {
                            _tmpSize_3k = null;
                        } else {
                            _tmpSize_3k = _cursor.getString(_cursorIndexOfSize3k);
                        }
                        _item.setSize_3k(_tmpSize_3k);
                        final String _tmpUrl_4k;
                        if (_cursor.isNull(_cursorIndexOfUrl4k)) {
                            _tmpUrl_4k = null;
                        } else {
                            _tmpUrl_4k = _cursor.getString(_cursorIndexOfUrl4k);
                        }
                        _item.setUrl_4k(_tmpUrl_4k);
                        final String _tmpSize_4k;
                        if (_cursor.isNull(_cursorIndexOfSize4k)) {
                            _tmpSize_4k = null;
                        } else {
                            _tmpSize_4k = _cursor.getString(_cursorIndexOfSize4k);
                        }
                        _item.setSize_4k(_tmpSize_4k);
                        final String _tmpUrl_5k;
                        if (_cursor.isNull(_cursorIndexOfUrl5k)) {
                            _tmpUrl_5k = null;
                        } else {
                            _tmpUrl_5k = _cursor.getString(_cursorIndexOfUrl5k);
                        }
                        _item.setUrl_5k(_tmpUrl_5k);
                        final String _tmpSize_5k;
                        if (_cursor.isNull(_cursorIndexOfSize5k)) {
                            _tmpSize_5k = null;
                        } else {
                            _tmpSize_5k = _cursor.getString(_cursorIndexOfSize5k);
                        }
                        _item.setSize_5k(_tmpSize_5k);
                        final String _tmpUrl_6k;
                        if (_cursor.isNull(_cursorIndexOfUrl6k)) {
                            _tmpUrl_6k = null;
                        } else {
                            _tmpUrl_6k = _cursor.getString(_cursorIndexOfUrl6k);
                        }
                        _item.setUrl_6k(_tmpUrl_6k);
                        final String _tmpSize_6k;
                        if (_cursor.isNull(_cursorIndexOfSize6k)) {
                            _tmpSize_6k = null;
                        } else {
                            _tmpSize_6k = _cursor.getString(_cursorIndexOfSize6k);
                        }
                        _item.setSize_6k(_tmpSize_6k);
                        final String _tmpUrl_o;
                        if (_cursor.isNull(_cursorIndexOfUrlO)) {
                            _tmpUrl_o = null;
                        } else {
                            _tmpUrl_o = _cursor.getString(_cursorIndexOfUrlO);
                        }
                        _item.setUrl_o(_tmpUrl_o);
                        final String _tmpSize_o;
                        if (_cursor.isNull(_cursorIndexOfSizeO)) {
                            _tmpSize_o = null;
                        } else {
                            _tmpSize_o = _cursor.getString(_cursorIndexOfSizeO);
                        }
                        _item.setSize_o(_tmpSize_o);
                        // entryDate is read as a nullable Long and passed to
                        // DateConverters.fromTimestamp, the reverse of dateToTimestamp in the
                        // binders. A NULL column hands null to the converter rather than 0.
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfEntryDate);
                        }
                        _item.setEntryDate(DateConverters.fromTimestamp(_tmp));
                        _result.add(_item);
                    }
                    // One returned list becomes one emission of the Flowable. The next table
                    // change starts a new run that builds a new list.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Runs when the callable is garbage-collected, after the Flowable and its
                // subscribers drop it. Only then is the query returned to the pool. It cannot be
                // released after each run because later runs still need the bound query.
                _statement.release();
            }
        });
    }

    // Watches one photo by photo_id and queries again whenever the FavoritePhoto table changes.
    // Because of limit 1 and no ORDER BY, if several rows share that photo_id only one is mapped,
    // and which one is left to SQLite.
    @Override
    public Flowable<FavoritePhoto> getPhotoByPhotoId(final long photoId) {
        final String _sql = "SELECT * FROM FavoritePhoto where photo_id=? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // photoId is bound once, before the Flowable exists, so every later run queries the same
        // photo_id.
        _statement.bindLong(_argIndex, photoId);
        return RxRoom.createFlowable(__db, false, new String[]{"FavoritePhoto"}, new Callable<FavoritePhoto>() {
            @Override
            public FavoritePhoto call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are resolved again on every run because the whole callable executes
                    // anew after each table change.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
                    final int _cursorIndexOfFarm = CursorUtil.getColumnIndexOrThrow(_cursor, "farm");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
                    final int _cursorIndexOfLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "license");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
                    final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
                    final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfUrlH = CursorUtil.getColumnIndexOrThrow(_cursor, "url_h");
                    final int _cursorIndexOfSizeH = CursorUtil.getColumnIndexOrThrow(_cursor, "size_h");
                    final int _cursorIndexOfUrlK = CursorUtil.getColumnIndexOrThrow(_cursor, "url_k");
                    final int _cursorIndexOfSizeK = CursorUtil.getColumnIndexOrThrow(_cursor, "size_k");
                    final int _cursorIndexOfUrl3k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_3k");
                    final int _cursorIndexOfSize3k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_3k");
                    final int _cursorIndexOfUrl4k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_4k");
                    final int _cursorIndexOfSize4k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_4k");
                    final int _cursorIndexOfUrl5k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_5k");
                    final int _cursorIndexOfSize5k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_5k");
                    final int _cursorIndexOfUrl6k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_6k");
                    final int _cursorIndexOfSize6k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_6k");
                    final int _cursorIndexOfUrlO = CursorUtil.getColumnIndexOrThrow(_cursor, "url_o");
                    final int _cursorIndexOfSizeO = CursorUtil.getColumnIndexOrThrow(_cursor, "size_o");
                    final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
                    final FavoritePhoto _result;
                    // moveToFirst returns false when no row matches, and the callable then returns
                    // null instead of a FavoritePhoto.
                    if (_cursor.moveToFirst()) {
                        // A new FavoritePhoto is built on every emission. Changing it does not
                        // touch the database until it is passed back to update or insert.
                        _result = new FavoritePhoto();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final long _tmpPhotoId;
                        _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
                        _result.setPhotoId(_tmpPhotoId);
                        final String _tmpOwner;
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        _result.setOwner(_tmpOwner);
                        final String _tmpSecret;
                        if (_cursor.isNull(_cursorIndexOfSecret)) {
                            _tmpSecret = null;
                        } else {
                            _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
                        }
                        _result.setSecret(_tmpSecret);
                        final String _tmpServer;
                        if (_cursor.isNull(_cursorIndexOfServer)) {
                            _tmpServer = null;
                        } else {
                            _tmpServer = _cursor.getString(_cursorIndexOfServer);
                        }
                        _result.setServer(_tmpServer);
                        final int _tmpFarm;
                        _tmpFarm = _cursor.getInt(_cursorIndexOfFarm);
                        _result.setFarm(_tmpFarm);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _result.setTitle(_tmpTitle);
                        final int _tmpIsPublic;
                        _tmpIsPublic = _cursor.getInt(_cursorIndexOfIsPublic);
                        _result.setIsPublic(_tmpIsPublic);
                        final int _tmpLicense;
                        _tmpLicense = _cursor.getInt(_cursorIndexOfLicense);
                        _result.setLicense(_tmpLicense);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _result.setDescription(_tmpDescription);
                        final long _tmpUploadDate;
                        _tmpUploadDate = _cursor.getLong(_cursorIndexOfUploadDate);
                        _result.setUploadDate(_tmpUploadDate);
                        final String _tmpOwnerName;
                        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                            _tmpOwnerName = null;
                        } else {
                            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                        }
                        _result.setOwnerName(_tmpOwnerName);
                        final long _tmpViews;
                        _tmpViews = _cursor.getLong(_cursorIndexOfViews);
                        _result.setViews(_tmpViews);
                        final String _tmpTags;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmpTags = null;
                        } else {
                            _tmpTags = _cursor.getString(_cursorIndexOfTags);
                        }
                        _result.setTags(_tmpTags);
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        _result.setThumbnail(_tmpThumbnail);
                        final String _tmpUrl_h;
                        if (_cursor.isNull(_cursorIndexOfUrlH)) {
                            _tmpUrl_h = null;
                        } else {
                            _tmpUrl_h = _cursor.getString(_cursorIndexOfUrlH);
                        }
                        _result.setUrl_h(_tmpUrl_h);
                        final String _tmpSize_h;
                        if (_cursor.isNull(_cursorIndexOfSizeH)) {
                            _tmpSize_h = null;
                        } else {
                            _tmpSize_h = _cursor.getString(_cursorIndexOfSizeH);
                        }
                        _result.setSize_h(_tmpSize_h);
                        final String _tmpUrl_k;
                        if (_cursor.isNull(_cursorIndexOfUrlK)) {
                            _tmpUrl_k = null;
                        } else {
                            _tmpUrl_k = _cursor.getString(_cursorIndexOfUrlK);
                        }
                        _result.setUrl_k(_tmpUrl_k);
                        final String _tmpSize_k;
                        if (_cursor.isNull(_cursorIndexOfSizeK)) {
                            _tmpSize_k = null;
                        } else {
                            _tmpSize_k = _cursor.getString(_cursorIndexOfSizeK);
                        }
                        _result.setSize_k(_tmpSize_k);
                        final String _tmpUrl_3k;
                        if (_cursor.isNull(_cursorIndexOfUrl3k)) {
                            _tmpUrl_3k = null;
                        } else {
                            _tmpUrl_3k = _cursor.getString(_cursorIndexOfUrl3k);
                        }
                        _result.setUrl_3k(_tmpUrl_3k);
                        final String _tmpSize_3k;
                        if (_cursor.isNull(_cursorIndexOfSize3k)) {
                            _tmpSize_3k = null;
                        } else {
                            _tmpSize_3k = _cursor.getString(_cursorIndexOfSize3k);
                        }
                        _result.setSize_3k(_tmpSize_3k);
                        final String _tmpUrl_4k;
                        if (_cursor.isNull(_cursorIndexOfUrl4k)) {
                            _tmpUrl_4k = null;
                        } else {
                            _tmpUrl_4k = _cursor.getString(_cursorIndexOfUrl4k);
                        }
                        _result.setUrl_4k(_tmpUrl_4k);
                        final String _tmpSize_4k;
                        if (_cursor.isNull(_cursorIndexOfSize4k)) {
                            _tmpSize_4k = null;
                        } else {
                            _tmpSize_4k = _cursor.getString(_cursorIndexOfSize4k);
                        }
                        _result.setSize_4k(_tmpSize_4k);
                        final String _tmpUrl_5k;
                        if (_cursor.isNull(_cursorIndexOfUrl5k)) {
                            _tmpUrl_5k = null;
                        } else {
                            _tmpUrl_5k = _cursor.getString(_cursorIndexOfUrl5k);
                        }
                        _result.setUrl_5k(_tmpUrl_5k);
                        final String _tmpSize_5k;
                        if (_cursor.isNull(_cursorIndexOfSize5k)) {
                            _tmpSize_5k = null;
                        } else {
                            _tmpSize_5k = _cursor.getString(_cursorIndexOfSize5k);
                        }
                        _result.setSize_5k(_tmpSize_5k);
                        final String _tmpUrl_6k;
                        if (_cursor.isNull(_cursorIndexOfUrl6k)) {
                            _tmpUrl_6k = null;
                        } else {
                            _tmpUrl_6k = _cursor.getString(_cursorIndexOfUrl6k);
                        }
                        _result.setUrl_6k(_tmpUrl_6k);
                        final String _tmpSize_6k;
                        if (_cursor.isNull(_cursorIndexOfSize6k)) {
                            _tmpSize_6k = null;
                        } else {
                            _tmpSize_6k = _cursor.getString(_cursorIndexOfSize6k);
                        }
                        _result.setSize_6k(_tmpSize_6k);
                        final String _tmpUrl_o;
                        if (_cursor.isNull(_cursorIndexOfUrlO)) {
                            _tmpUrl_o = null;
                        } else {
                            _tmpUrl_o = _cursor.getString(_cursorIndexOfUrlO);
                        }
                        _result.setUrl_o(_tmpUrl_o);
                        final String _tmpSize_o;
                        if (_cursor.isNull(_cursorIndexOfSizeO)) {
                            _tmpSize_o = null;
                        } else {
                            _tmpSize_o = _cursor.getString(_cursorIndexOfSizeO);
                        }
                        _result.setSize_o(_tmpSize_o);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfEntryDate);
                        }
                        _result.setEntryDate(DateConverters.fromTimestamp(_tmp));
                    } else {
                        // null marks the no-match case. Unlike isExist and getCount, this callable
                        // throws no EmptyResultSetException.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Same deferred release as getAll. The query bound to this photoId stays checked
                // out for as long as the callable is reachable.
                _statement.release();
            }
        });
    }

    // Pages the table by id from highest to lowest, 100 rows per page, and emits again on any
    // table change. Example: offset 0 gives rows 1–100 of that order, offset 100 gives rows
    // 101–200, and an offset past the end yields an empty list. The offset counts rows, not pages.
    @Override
    public Flowable<List<FavoritePhoto>> getRecentPhotos(final int offset) {
        final String _sql = "SELECT * FROM FavoritePhoto  ORDER BY id DESC LIMIT 100 OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // offset is bound before the Flowable is built, so a re-emission after a change reads the
        // same window again. That window may now hold different rows once new photos shift the
        // order.
        _statement.bindLong(_argIndex, offset);
        return RxRoom.createFlowable(__db, false, new String[]{"FavoritePhoto"}, new Callable<List<FavoritePhoto>>() {
            @Override
            public List<FavoritePhoto> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
                    final int _cursorIndexOfFarm = CursorUtil.getColumnIndexOrThrow(_cursor, "farm");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
                    final int _cursorIndexOfLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "license");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
                    final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
                    final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfUrlH = CursorUtil.getColumnIndexOrThrow(_cursor, "url_h");
                    final int _cursorIndexOfSizeH = CursorUtil.getColumnIndexOrThrow(_cursor, "size_h");
                    final int _cursorIndexOfUrlK = CursorUtil.getColumnIndexOrThrow(_cursor, "url_k");
                    final int _cursorIndexOfSizeK = CursorUtil.getColumnIndexOrThrow(_cursor, "size_k");
                    final int _cursorIndexOfUrl3k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_3k");
                    final int _cursorIndexOfSize3k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_3k");
                    final int _cursorIndexOfUrl4k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_4k");
                    final int _cursorIndexOfSize4k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_4k");
                    final int _cursorIndexOfUrl5k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_5k");
                    final int _cursorIndexOfSize5k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_5k");
                    final int _cursorIndexOfUrl6k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_6k");
                    final int _cursorIndexOfSize6k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_6k");
                    final int _cursorIndexOfUrlO = CursorUtil.getColumnIndexOrThrow(_cursor, "url_o");
                    final int _cursorIndexOfSizeO = CursorUtil.getColumnIndexOrThrow(_cursor, "size_o");
                    final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
                    // Because of LIMIT 100, the cursor holds at most 100 rows, so this presized
                    // list never grows past that.
                    final List<FavoritePhoto> _result = new ArrayList<FavoritePhoto>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FavoritePhoto _item;
                        _item = new FavoritePhoto();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpPhotoId;
                        _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
                        _item.setPhotoId(_tmpPhotoId);
                        final String _tmpOwner;
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        _item.setOwner(_tmpOwner);
                        final String _tmpSecret;
                        if (_cursor.isNull(_cursorIndexOfSecret)) {
                            _tmpSecret = null;
                        } else {
                            _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
                        }
                        _item.setSecret(_tmpSecret);
                        final String _tmpServer;
                        if (_cursor.isNull(_cursorIndexOfServer)) {
                            _tmpServer = null;
                        } else {
                            _tmpServer = _cursor.getString(_cursorIndexOfServer);
                        }
                        _item.setServer(_tmpServer);
                        final int _tmpFarm;
                        _tmpFarm = _cursor.getInt(_cursorIndexOfFarm);
                        _item.setFarm(_tmpFarm);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final int _tmpIsPublic;
                        _tmpIsPublic = _cursor.getInt(_cursorIndexOfIsPublic);
                        _item.setIsPublic(_tmpIsPublic);
                        final int _tmpLicense;
                        _tmpLicense = _cursor.getInt(_cursorIndexOfLicense);
                        _item.setLicense(_tmpLicense);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmpDescription);
                        final long _tmpUploadDate;
                        _tmpUploadDate = _cursor.getLong(_cursorIndexOfUploadDate);
                        _item.setUploadDate(_tmpUploadDate);
                        final String _tmpOwnerName;
                        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                            _tmpOwnerName = null;
                        } else {
                            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                        }
                        _item.setOwnerName(_tmpOwnerName);
                        final long _tmpViews;
                        _tmpViews = _cursor.getLong(_cursorIndexOfViews);
                        _item.setViews(_tmpViews);
                        final String _tmpTags;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmpTags = null;
                        } else {
                            _tmpTags = _cursor.getString(_cursorIndexOfTags);
                        }
                        _item.setTags(_tmpTags);
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        _item.setThumbnail(_tmpThumbnail);
                        final String _tmpUrl_h;
                        if (_cursor.isNull(_cursorIndexOfUrlH)) {
                            _tmpUrl_h = null;
                        } else {
                            _tmpUrl_h = _cursor.getString(_cursorIndexOfUrlH);
                        }
                        _item.setUrl_h(_tmpUrl_h);
                        final String _tmpSize_h;
                        if (_cursor.isNull(_cursorIndexOfSizeH)) {
                            _tmpSize_h = null;
                        } else {
                            _tmpSize_h = _cursor.getString(_cursorIndexOfSizeH);
                        }
                        _item.setSize_h(_tmpSize_h);
                        final String _tmpUrl_k;
                        if (_cursor.isNull(_cursorIndexOfUrlK)) {
                            _tmpUrl_k = null;
                        } else {
                            _tmpUrl_k = _cursor.getString(_cursorIndexOfUrlK);
                        }
                        _item.setUrl_k(_tmpUrl_k);
                        final String _tmpSize_k;
                        if (_cursor.isNull(_cursorIndexOfSizeK)) {
                            _tmpSize_k = null;
                        } else {
                            _tmpSize_k = _cursor.getString(_cursorIndexOfSizeK);
                        }
                        _item.setSize_k(_tmpSize_k);
                        final String _tmpUrl_3k;
                        if (_cursor.isNull(_cursorIndexOfUrl3k)) {
                            _tmpUrl_3k = null;
                        } else {
                            _tmpUrl_3k = _cursor.getString(_cursorIndexOfUrl3k);
                        }
                        _item.setUrl_3k(_tmpUrl_3k);
                        final String _tmpSize_3k;
                        if (_cursor.isNull(_cursorIndexOfSize3k)) {
                            _tmpSize_3k = null;
                        } else {
                            _tmpSize_3k = _cursor.getString(_cursorIndexOfSize3k);
                        }
                        _item.setSize_3k(_tmpSize_3k);
                        final String _tmpUrl_4k;
                        if (_cursor.isNull(_cursorIndexOfUrl4k)) {
                            _tmpUrl_4k = null;
                        } else {
                            _tmpUrl_4k = _cursor.getString(_cursorIndexOfUrl4k);
                        }
                        _item.setUrl_4k(_tmpUrl_4k);
                        final String _tmpSize_4k;
                        if (_cursor.isNull(_cursorIndexOfSize4k)) {
                            _tmpSize_4k = null;
                        } else {
                            _tmpSize_4k = _cursor.getString(_cursorIndexOfSize4k);
                        }
                        _item.setSize_4k(_tmpSize_4k);
                        final String _tmpUrl_5k;
                        if (_cursor.isNull(_cursorIndexOfUrl5k)) {
                            _tmpUrl_5k = null;
                        } else {
                            _tmpUrl_5k = _cursor.getString(_cursorIndexOfUrl5k);
                        }
                        _item.setUrl_5k(_tmpUrl_5k);
                        final String _tmpSize_5k;
                        if (_cursor.isNull(_cursorIndexOfSize5k)) {
                            _tmpSize_5k = null;
                        } else {
                            _tmpSize_5k = _cursor.getString(_cursorIndexOfSize5k);
                        }
                        _item.setSize_5k(_tmpSize_5k);
                        final String _tmpUrl_6k;
                        if (_cursor.isNull(_cursorIndexOfUrl6k)) {
                            _tmpUrl_6k = null;
                        } else {
                            _tmpUrl_6k = _cursor.getString(_cursorIndexOfUrl6k);
                        }
                        _item.setUrl_6k(_tmpUrl_6k);
                        final String _tmpSize_6k;
                        if (_cursor.isNull(_cursorIndexOfSize6k)) {
                            _tmpSize_6k = null;
                        } else {
                            _tmpSize_6k = _cursor.getString(_cursorIndexOfSize6k);
                        }
                        _item.setSize_6k(_tmpSize_6k);
                        final String _tmpUrl_o;
                        if (_cursor.isNull(_cursorIndexOfUrlO)) {
                            _tmpUrl_o = null;
                        } else {
                            _tmpUrl_o = _cursor.getString(_cursorIndexOfUrlO);
                        }
                        _item.setUrl_o(_tmpUrl_o);
                        final String _tmpSize_o;
                        if (_cursor.isNull(_cursorIndexOfSizeO)) {
                            _tmpSize_o = null;
                        } else {
                            _tmpSize_o = _cursor.getString(_cursorIndexOfSizeO);
                        }
                        _item.setSize_o(_tmpSize_o);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfEntryDate);
                        }
                        _item.setEntryDate(DateConverters.fromTimestamp(_tmp));
                        _result.add(_item);
                    }
                    // The whole page is emitted as one list. The next page needs a new call with
                    // the offset raised by 100.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only when the callable is collected. Until then the query stays bound
                // to this call's offset.
                _statement.release();
            }
        });
    }

    // Returns a Single, not a Flowable: one query per subscription, views highest first, 100 rows
    // per page. Rows with equal views have no tie-break in the SQL, so their order, and which of
    // them fall on either side of a page boundary, is left to SQLite.
    @Override
    public Single<List<FavoritePhoto>> getPopularPhotos(final int offset) {
        final String _sql = "SELECT * FROM FavoritePhoto ORDER BY views DESC LIMIT 100 OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, offset);
        // createSingle runs the callable for each subscription. Subscribing again after a change
        // gives fresh data, but nothing is pushed to an existing subscriber.
        return RxRoom.createSingle(new Callable<List<FavoritePhoto>>() {
            @Override
            public List<FavoritePhoto> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
                    final int _cursorIndexOfFarm = CursorUtil.getColumnIndexOrThrow(_cursor, "farm");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
                    final int _cursorIndexOfLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "license");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
                    final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
                    final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfUrlH = CursorUtil.getColumnIndexOrThrow(_cursor, "url_h");
                    final int _cursorIndexOfSizeH = CursorUtil.getColumnIndexOrThrow(_cursor, "size_h");
                    final int _cursorIndexOfUrlK = CursorUtil.getColumnIndexOrThrow(_cursor, "url_k");
                    final int _cursorIndexOfSizeK = CursorUtil.getColumnIndexOrThrow(_cursor, "size_k");
                    final int _cursorIndexOfUrl3k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_3k");
                    final int _cursorIndexOfSize3k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_3k");
                    final int _cursorIndexOfUrl4k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_4k");
                    final int _cursorIndexOfSize4k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_4k");
                    final int _cursorIndexOfUrl5k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_5k");
                    final int _cursorIndexOfSize5k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_5k");
                    final int _cursorIndexOfUrl6k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_6k");
                    final int _cursorIndexOfSize6k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_6k");
                    final int _cursorIndexOfUrlO = CursorUtil.getColumnIndexOrThrow(_cursor, "url_o");
                    final int _cursorIndexOfSizeO = CursorUtil.getColumnIndexOrThrow(_cursor, "size_o");
                    final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
                    final List<FavoritePhoto> _result = new ArrayList<FavoritePhoto>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FavoritePhoto _item;
                        _item = new FavoritePhoto();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpPhotoId;
                        _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
                        _item.setPhotoId(_tmpPhotoId);
                        final String _tmpOwner;
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        _item.setOwner(_tmpOwner);
                        final String _tmpSecret;
                        if (_cursor.isNull(_cursorIndexOfSecret)) {
                            _tmpSecret = null;
                        } else {
                            _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
                        }
                        _item.setSecret(_tmpSecret);
                        final String _tmpServer;
                        if (_cursor.isNull(_cursorIndexOfServer)) {
                            _tmpServer = null;
                        } else {
                            _tmpServer = _cursor.getString(_cursorIndexOfServer);
                        }
                        _item.setServer(_tmpServer);
                        final int _tmpFarm;
                        _tmpFarm = _cursor.getInt(_cursorIndexOfFarm);
                        _item.setFarm(_tmpFarm);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final int _tmpIsPublic;
                        _tmpIsPublic = _cursor.getInt(_cursorIndexOfIsPublic);
                        _item.setIsPublic(_tmpIsPublic);
                        final int _tmpLicense;
                        _tmpLicense = _cursor.getInt(_cursorIndexOfLicense);
                        _item.setLicense(_tmpLicense);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmpDescription);
                        final long _tmpUploadDate;
                        _tmpUploadDate = _cursor.getLong(_cursorIndexOfUploadDate);
                        _item.setUploadDate(_tmpUploadDate);
                        final String _tmpOwnerName;
                        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                            _tmpOwnerName = null;
                        } else {
                            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                        }
                        _item.setOwnerName(_tmpOwnerName);
                        final long _tmpViews;
                        // views, the column this query sorts on, is read with getLong, so the
                        // ranking the caller sees matches the stored values exactly.
                        _tmpViews = _cursor.getLong(_cursorIndexOfViews);
                        _item.setViews(_tmpViews);
                        final String _tmpTags;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmpTags = null;
                        } else {
                            _tmpTags = _cursor.getString(_cursorIndexOfTags);
                        }
                        _item.setTags(_tmpTags);
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        _item.setThumbnail(_tmpThumbnail);
                        final String _tmpUrl_h;
                        if (_cursor.isNull(_cursorIndexOfUrlH)) {
                            _tmpUrl_h = null;
                        } else {
                            _tmpUrl_h = _cursor.getString(_cursorIndexOfUrlH);
                        }
                        _item.setUrl_h(_tmpUrl_h);
                        final String _tmpSize_h;
                        if (_cursor.isNull(_cursorIndexOfSizeH)) {
                            _tmpSize_h = null;
                        } else {
                            _tmpSize_h = _cursor.getString(_cursorIndexOfSizeH);
                        }
                        _item.setSize_h(_tmpSize_h);
                        final String _tmpUrl_k;
                        if (_cursor.isNull(_cursorIndexOfUrlK)) {
                            _tmpUrl_k = null;
                        } else {
                            _tmpUrl_k = _cursor.getString(_cursorIndexOfUrlK);
                        }
                        _item.setUrl_k(_tmpUrl_k);
                        final String _tmpSize_k;
                        if (_cursor.isNull(_cursorIndexOfSizeK)) {
                            _tmpSize_k = null;
                        } else {
                            _tmpSize_k = _cursor.getString(_cursorIndexOfSizeK);
                        }
                        _item.setSize_k(_tmpSize_k);
                        final String _tmpUrl_3k;
                        if (_cursor.isNull(_cursorIndexOfUrl3k)) {
                            _tmpUrl_3k = null;
                        } else {
                            _tmpUrl_3k = _cursor.getString(_cursorIndexOfUrl3k);
                        }
                        _item.setUrl_3k(_tmpUrl_3k);
                        final String _tmpSize_3k;
                        if (_cursor.isNull(_cursorIndexOfSize3k)) {
                            _tmpSize_3k = null;
                        } else {
                            _tmpSize_3k = _cursor.getString(_cursorIndexOfSize3k);
                        }
                        _item.setSize_3k(_tmpSize_3k);
                        final String _tmpUrl_4k;
                        if (_cursor.isNull(_cursorIndexOfUrl4k)) {
                            _tmpUrl_4k = null;
                        } else {
                            _tmpUrl_4k = _cursor.getString(_cursorIndexOfUrl4k);
                        }
                        _item.setUrl_4k(_tmpUrl_4k);
                        final String _tmpSize_4k;
                        if (_cursor.isNull(_cursorIndexOfSize4k)) {
                            _tmpSize_4k = null;
                        } else {
                            _tmpSize_4k = _cursor.getString(_cursorIndexOfSize4k);
                        }
                        _item.setSize_4k(_tmpSize_4k);
                        final String _tmpUrl_5k;
                        if (_cursor.isNull(_cursorIndexOfUrl5k)) {
                            _tmpUrl_5k = null;
                        } else {
                            _tmpUrl_5k = _cursor.getString(_cursorIndexOfUrl5k);
                        }
                        _item.setUrl_5k(_tmpUrl_5k);
                        final String _tmpSize_5k;
                        if (_cursor.isNull(_cursorIndexOfSize5k)) {
                            _tmpSize_5k = null;
                        } else {
                            _tmpSize_5k = _cursor.getString(_cursorIndexOfSize5k);
                        }
                        _item.setSize_5k(_tmpSize_5k);
                        final String _tmpUrl_6k;
                        if (_cursor.isNull(_cursorIndexOfUrl6k)) {
                            _tmpUrl_6k = null;
                        } else {
                            _tmpUrl_6k = _cursor.getString(_cursorIndexOfUrl6k);
                        }
                        _item.setUrl_6k(_tmpUrl_6k);
                        final String _tmpSize_6k;
                        if (_cursor.isNull(_cursorIndexOfSize6k)) {
                            _tmpSize_6k = null;
                        } else {
                            _tmpSize_6k = _cursor.getString(_cursorIndexOfSize6k);
                        }
                        _item.setSize_6k(_tmpSize_6k);
                        final String _tmpUrl_o;
                        if (_cursor.isNull(_cursorIndexOfUrlO)) {
                            _tmpUrl_o = null;
                        } else {
                            _tmpUrl_o = _cursor.getString(_cursorIndexOfUrlO);
                        }
                        _item.setUrl_o(_tmpUrl_o);
                        final String _tmpSize_o;
                        if (_cursor.isNull(_cursorIndexOfSizeO)) {
                            _tmpSize_o = null;
                        } else {
                            _tmpSize_o = _cursor.getString(_cursorIndexOfSizeO);
                        }
                        _item.setSize_o(_tmpSize_o);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfEntryDate);
                        }
                        _item.setEntryDate(DateConverters.fromTimestamp(_tmp));
                        _result.add(_item);
                    }
                    // The page is emitted once, as the Single's success value. An empty page is an
                    // empty list rather than an error.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released when the callable is collected. Until then, every subscription to this
                // Single reuses the same bound offset.
                _statement.release();
            }
        });
    }

    // Counts rows with a non-null id. COUNT always yields exactly one row, so an empty table emits
    // 0. The EmptyResultSetException branch below is reached only if the cursor has no row or that
    // single cell is NULL.
    @Override
    public Single<Integer> getCount() {
        final String _sql = "SELECT COUNT(id) FROM FavoritePhoto";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // Index 0 is the only column the COUNT query returns, so it is read by
                        // position instead of by name.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // Turns a missing count into an onError signal carrying the query text.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Reports presence by value or by error: the Single emits the first row whose photo_id
    // matches, or fails with EmptyResultSetException when none is stored. The absent case
    // therefore arrives through onError rather than as a value.
    @Override
    public Single<FavoritePhoto> isExist(final long photoId) {
        final String _sql = "SELECT * FROM FavoritePhoto WHERE photo_id=? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // photoId is bound once per call. Each subscription to the returned Single runs the query
        // again with this same value.
        _statement.bindLong(_argIndex, photoId);
        return RxRoom.createSingle(new Callable<FavoritePhoto>() {
            @Override
            public FavoritePhoto call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The full row is mapped, so a photo that is present arrives with every stored
                    // field rather than just a flag.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
                    final int _cursorIndexOfFarm = CursorUtil.getColumnIndexOrThrow(_cursor, "farm");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
                    final int _cursorIndexOfLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "license");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfUploadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_date");
                    final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
                    final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfUrlH = CursorUtil.getColumnIndexOrThrow(_cursor, "url_h");
                    final int _cursorIndexOfSizeH = CursorUtil.getColumnIndexOrThrow(_cursor, "size_h");
                    final int _cursorIndexOfUrlK = CursorUtil.getColumnIndexOrThrow(_cursor, "url_k");
                    final int _cursorIndexOfSizeK = CursorUtil.getColumnIndexOrThrow(_cursor, "size_k");
                    final int _cursorIndexOfUrl3k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_3k");
                    final int _cursorIndexOfSize3k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_3k");
                    final int _cursorIndexOfUrl4k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_4k");
                    final int _cursorIndexOfSize4k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_4k");
                    final int _cursorIndexOfUrl5k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_5k");
                    final int _cursorIndexOfSize5k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_5k");
                    final int _cursorIndexOfUrl6k = CursorUtil.getColumnIndexOrThrow(_cursor, "url_6k");
                    final int _cursorIndexOfSize6k = CursorUtil.getColumnIndexOrThrow(_cursor, "size_6k");
                    final int _cursorIndexOfUrlO = CursorUtil.getColumnIndexOrThrow(_cursor, "url_o");
                    final int _cursorIndexOfSizeO = CursorUtil.getColumnIndexOrThrow(_cursor, "size_o");
                    final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDate");
                    final FavoritePhoto _result;
                    // Because of limit 1, there is at most one row to reach. With no row, _result
                    // stays null and falls through to the exception below.
                    if (_cursor.moveToFirst()) {
                        _result = new FavoritePhoto();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final long _tmpPhotoId;
                        _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
                        _result.setPhotoId(_tmpPhotoId);
                        final String _tmpOwner;
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        _result.setOwner(_tmpOwner);
                        final String _tmpSecret;
                        if (_cursor.isNull(_cursorIndexOfSecret)) {
                            _tmpSecret = null;
                        } else {
                            _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
                        }
                        _result.setSecret(_tmpSecret);
                        final String _tmpServer;
                        if (_cursor.isNull(_cursorIndexOfServer)) {
                            _tmpServer = null;
                        } else {
                            _tmpServer = _cursor.getString(_cursorIndexOfServer);
                        }
                        _result.setServer(_tmpServer);
                        final int _tmpFarm;
                        _tmpFarm = _cursor.getInt(_cursorIndexOfFarm);
                        _result.setFarm(_tmpFarm);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _result.setTitle(_tmpTitle);
                        final int _tmpIsPublic;
                        _tmpIsPublic = _cursor.getInt(_cursorIndexOfIsPublic);
                        _result.setIsPublic(_tmpIsPublic);
                        final int _tmpLicense;
                        _tmpLicense = _cursor.getInt(_cursorIndexOfLicense);
                        _result.setLicense(_tmpLicense);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _result.setDescription(_tmpDescription);
                        final long _tmpUploadDate;
                        _tmpUploadDate = _cursor.getLong(_cursorIndexOfUploadDate);
                        _result.setUploadDate(_tmpUploadDate);
                        final String _tmpOwnerName;
                        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                            _tmpOwnerName = null;
                        } else {
                            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                        }
                        _result.setOwnerName(_tmpOwnerName);
                        final long _tmpViews;
                        _tmpViews = _cursor.getLong(_cursorIndexOfViews);
                        _result.setViews(_tmpViews);
                        final String _tmpTags;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmpTags = null;
                        } else {
                            _tmpTags = _cursor.getString(_cursorIndexOfTags);
                        }
                        _result.setTags(_tmpTags);
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        _result.setThumbnail(_tmpThumbnail);
                        final String _tmpUrl_h;
                        if (_cursor.isNull(_cursorIndexOfUrlH)) {
                            _tmpUrl_h = null;
                        } else {
                            _tmpUrl_h = _cursor.getString(_cursorIndexOfUrlH);
                        }
                        _result.setUrl_h(_tmpUrl_h);
                        final String _tmpSize_h;
                        if (_cursor.isNull(_cursorIndexOfSizeH)) {
                            _tmpSize_h = null;
                        } else {
                            _tmpSize_h = _cursor.getString(_cursorIndexOfSizeH);
                        }
                        _result.setSize_h(_tmpSize_h);
                        final String _tmpUrl_k;
                        if (_cursor.isNull(_cursorIndexOfUrlK)) {
                            _tmpUrl_k = null;
                        } else {
                            _tmpUrl_k = _cursor.getString(_cursorIndexOfUrlK);
                        }
                        _result.setUrl_k(_tmpUrl_k);
                        final String _tmpSize_k;
                        if (_cursor.isNull(_cursorIndexOfSizeK)) {
                            _tmpSize_k = null;
                        } else {
                            _tmpSize_k = _cursor.getString(_cursorIndexOfSizeK);
                        }
                        _result.setSize_k(_tmpSize_k);
                        final String _tmpUrl_3k;
                        if (_cursor.isNull(_cursorIndexOfUrl3k)) {
                            _tmpUrl_3k = null;
                        } else {
                            _tmpUrl_3k = _cursor.getString(_cursorIndexOfUrl3k);
                        }
                        _result.setUrl_3k(_tmpUrl_3k);
                        final String _tmpSize_3k;
                        if (_cursor.isNull(_cursorIndexOfSize3k)) {
                            _tmpSize_3k = null;
                        } else {
                            _tmpSize_3k = _cursor.getString(_cursorIndexOfSize3k);
                        }
                        _result.setSize_3k(_tmpSize_3k);
                        final String _tmpUrl_4k;
                        if (_cursor.isNull(_cursorIndexOfUrl4k)) {
                            _tmpUrl_4k = null;
                        } else {
                            _tmpUrl_4k = _cursor.getString(_cursorIndexOfUrl4k);
                        }
                        _result.setUrl_4k(_tmpUrl_4k);
                        final String _tmpSize_4k;
                        if (_cursor.isNull(_cursorIndexOfSize4k)) {
                            _tmpSize_4k = null;
                        } else {
                            _tmpSize_4k = _cursor.getString(_cursorIndexOfSize4k);
                        }
                        _result.setSize_4k(_tmpSize_4k);
                        final String _tmpUrl_5k;
                        if (_cursor.isNull(_cursorIndexOfUrl5k)) {
                            _tmpUrl_5k = null;
                        } else {
                            _tmpUrl_5k = _cursor.getString(_cursorIndexOfUrl5k);
                        }
                        _result.setUrl_5k(_tmpUrl_5k);
                        final String _tmpSize_5k;
                        if (_cursor.isNull(_cursorIndexOfSize5k)) {
                            _tmpSize_5k = null;
                        } else {
                            _tmpSize_5k = _cursor.getString(_cursorIndexOfSize5k);
                        }
                        _result.setSize_5k(_tmpSize_5k);
                        final String _tmpUrl_6k;
                        if (_cursor.isNull(_cursorIndexOfUrl6k)) {
                            _tmpUrl_6k = null;
                        } else {
                            _tmpUrl_6k = _cursor.getString(_cursorIndexOfUrl6k);
                        }
                        _result.setUrl_6k(_tmpUrl_6k);
                        final String _tmpSize_6k;
                        if (_cursor.isNull(_cursorIndexOfSize6k)) {
                            _tmpSize_6k = null;
                        } else {
                            _tmpSize_6k = _cursor.getString(_cursorIndexOfSize6k);
                        }
                        _result.setSize_6k(_tmpSize_6k);
                        final String _tmpUrl_o;
                        if (_cursor.isNull(_cursorIndexOfUrlO)) {
                            _tmpUrl_o = null;
                        } else {
                            _tmpUrl_o = _cursor.getString(_cursorIndexOfUrlO);
                        }
                        _result.setUrl_o(_tmpUrl_o);
                        final String _tmpSize_o;
                        if (_cursor.isNull(_cursorIndexOfSizeO)) {
                            _tmpSize_o = null;
                        } else {
                            _tmpSize_o = _cursor.getString(_cursorIndexOfSizeO);
                        }
                        _result.setSize_o(_tmpSize_o);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfEntryDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfEntryDate);
                        }
                        _result.setEntryDate(DateConverters.fromTimestamp(_tmp));
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // The message carries the SQL text with its ? placeholder, not the bound
                        // photoId, so it identifies the query but not which photo was missing.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the query to the pool only when the callable is collected, as in the
                // other reads.
                _statement.release();
            }
        });
    }

    // Returns an empty list. The only converter used here, DateConverters, is called through
    // static methods inside the binders and readers.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
