/*
 * Implements the Database class on top of SQLite through Room's open helper. Room calls
 * createOpenHelper during setup. Its delegate creates or drops the FavoritePhoto table, wires the
 * callbacks and the invalidation tracker on open, and on validation compares the table on disk
 * with the column list the entity implies. createInvalidationTracker watches that one table,
 * clearAllTables empties it, and favoritePhotoDao hands out a single lazily built DAO bound to
 * this database. The DDL in createAllTables, the column map in onValidateSchema and the
 * FavoritePhoto fields must all agree, or opening the database fails validation.
 */
package com.pelsato.android.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.pelsato.android.data.database.dao.FavoritePhotoDao;
import com.pelsato.android.data.database.dao.FavoritePhotoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of Database, in the form room-compiler gives it. Schema version 1 holds
 * the one table FavoritePhoto, whose columns are those FavoritePhotoDao_Impl binds and reads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
    // Cached DAO, built on first request and volatile for the double-checked lock in
    // favoritePhotoDao.
    private volatile FavoritePhotoDao _favoritePhotoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 must match the version in the @Database annotation on Database. The
        // two strings after the delegate are the schema hashes RoomOpenHelper compares with those
        // stored in the database file, so a schema change needs new values here as well.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is the integer primary key, so the insert's nullif(?, 0) lets SQLite pick it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoritePhoto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photo_id` INTEGER NOT NULL, `owner` TEXT, `secret` TEXT, `server` TEXT, `farm` INTEGER NOT NULL, `title` TEXT, `is_public` INTEGER NOT NULL, `license` INTEGER NOT NULL, `description` TEXT, `upload_date` INTEGER NOT NULL, `owner_name` TEXT, `views` INTEGER NOT NULL, `tags` TEXT, `thumbnail` TEXT, `url_h` TEXT, `size_h` TEXT, `url_k` TEXT, `size_k` TEXT, `url_3k` TEXT, `size_3k` TEXT, `url_4k` TEXT, `size_4k` TEXT, `url_5k` TEXT, `size_5k` TEXT, `url_6k` TEXT, `size_6k` TEXT, `url_o` TEXT, `size_o` TEXT, `entryDate` INTEGER)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `FavoritePhoto`");
                // mCallbacks holds the callbacks given to the Room builder and is null when none
                // were added, hence the check. The same guard repeats in onCreate and onOpen.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open connection is stored and the invalidation tracker set up before any
                // builder callback runs, so queries made from a callback already feed change
                // tracking.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears Room's full-text-search sync triggers ahead of a migration. With no FTS
                // table here there are none to find.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing to restore after a migration, since no FTS triggers were dropped.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The table as the entity describes it, compared with the one found on disk.
                final HashMap<String, TableInfo.Column> _columnsFavoritePhoto = new HashMap<String, TableInfo.Column>(30);
        // The arguments are name, declared type, NOT NULL flag and position in the primary key. id
        // is NOT NULL at position 1, while photo_id is NOT NULL but outside the key at 0.
        // Primitive fields give NOT NULL columns, and TEXT columns are nullable.
        _columnsFavoritePhoto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("photo_id", new TableInfo.Column("photo_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("secret", new TableInfo.Column("secret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("server", new TableInfo.Column("server", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("farm", new TableInfo.Column("farm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("is_public", new TableInfo.Column("is_public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("license", new TableInfo.Column("license", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("upload_date", new TableInfo.Column("upload_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("owner_name", new TableInfo.Column("owner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("url_h", new TableInfo.Column("url_h", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("size_h", new TableInfo.Column("size_h", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("url_k", new TableInfo.Column("url_k", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("size_k", new TableInfo.Column("size_k", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("url_3k", new TableInfo.Column("url_3k", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("size_3k", new TableInfo.Column("size_3k", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("url_4k", new TableInfo.Column("url_4k", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("size_4k", new TableInfo.Column("size_4k", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("url_5k", new TableInfo.Column("url_5k", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("size_5k", new TableInfo.Column("size_5k", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("url_6k", new TableInfo.Column("url_6k", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("size_6k", new TableInfo.Column("size_6k", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("url_o", new TableInfo.Column("url_o", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritePhoto.put("size_o", new TableInfo.Column("size_o", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // entryDate is the one nullable INTEGER column, because DateConverters stores a Date as a
        // Long that may be null.
        _columnsFavoritePhoto.put("entryDate", new TableInfo.Column("entryDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoritePhoto = new HashSet<TableInfo.ForeignKey>(0);
                // There are no foreign keys and no indices, so nothing in the schema keeps
                // photo_id unique.
                final HashSet<TableInfo.Index> _indicesFavoritePhoto = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavoritePhoto = new TableInfo("FavoritePhoto", _columnsFavoritePhoto, _foreignKeysFavoritePhoto, _indicesFavoritePhoto);
                final TableInfo _existingFavoritePhoto = TableInfo.read(_db, "FavoritePhoto");
                // Any difference in a column's name, type, nullability or key position fails
                // validation, and Room refuses the database with the Expected and Found text
                // below.
                if (! _infoFavoritePhoto.equals(_existingFavoritePhoto)) {
                    return new RoomOpenHelper.ValidationResult(false, "FavoritePhoto(com.pelsato.android.data.database.entity.FavoritePhoto).\n"
                            + " Expected:\n" + _infoFavoritePhoto + "\n"
                            + " Found:\n" + _existingFavoritePhoto);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b2e5d3938797367ce839607d09809874", "b2e5d3938797367ce839607d09809874");
        // The file name is the one Database passed to the Room builder, and the callback above is
        // what creates, validates and opens that file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the Room configuration. Database.getDatabase sets none, so Room's
        // default is used.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Writes to FavoritePhoto are what make the DAO's flowables emit again.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The empty maps mean no FTS shadow tables and no views depend on FavoritePhoto.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavoritePhoto");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless the builder allowed main-thread queries, which
        // Database.getDatabase does not.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // If the delete throws, the transaction ends without being marked successful, so it
            // rolls back.
            _db.execSQL("DELETE FROM `FavoritePhoto`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction the write-ahead log is checkpointed in full. Unless an outer
            // transaction is still open on this connection, VACUUM then reclaims the freed space,
            // because SQLite rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO to the converter classes its implementation declares, for Room to check
        // against the converters handed to the builder.
        _typeConvertersMap.put(FavoritePhotoDao.class, FavoritePhotoDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public FavoritePhotoDao favoritePhotoDao() {
        if (_favoritePhotoDao != null) {
            return _favoritePhotoDao;
        } else {
            // The lock on this database makes two threads that ask at once get the same
            // FavoritePhotoDao_Impl.
            synchronized (this) {
                if (_favoritePhotoDao == null) {
                    _favoritePhotoDao = new FavoritePhotoDao_Impl(this);
                }
                return _favoritePhotoDao;
            }
        }
    }
}
