/*
 * Declares the Room database over the FavoritePhoto table and hands out one shared instance,
 * through which callers reach favoritePhotoDao.
 */
package com.pelsato.android.data.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.pelsato.android.data.database.converter.DateConverters;
import com.pelsato.android.data.database.dao.FavoritePhotoDao;
import com.pelsato.android.data.database.entity.FavoritePhoto;
import com.pelsato.android.utils.app.MyApplication;

/**
 * The app's Room database, holding the favorites. Database_Impl implements it.
 */
@androidx.room.Database(entities = {FavoritePhoto.class}, version = 1, exportSchema = false)
@TypeConverters(DateConverters.class)
public abstract class Database extends RoomDatabase {

    private static final String DATABASE_NAME = "pelsato_database";

    // Volatile so the double-checked lock in getDatabase never hands another thread a half-built
    // instance, and every caller then shares one Room object.
    private static volatile Database instance;

    public abstract FavoritePhotoDao favoritePhotoDao();

    /**
     * Built once over the application, so MyApplication.onCreate must have run.
     */
    public static Database getDatabase() {
        if (instance == null) {
            synchronized (Database.class) {
                if (instance == null) {
                    // Built over the application context with no migrations or callbacks. Room
                    // opens and creates the file on first use, not here.
                    instance = Room.databaseBuilder(MyApplication.getInstance(), Database.class,
                            DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }
}
