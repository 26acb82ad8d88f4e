/*
 * Declares every read and write on the favorites table, and Room supplies the bodies. Void writes
 * run on the caller's thread. Flowable queries re-run whenever the table changes, and Single
 * queries run once per subscription.
 */
package com.pelsato.android.data.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelsato.android.data.database.entity.FavoritePhoto;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * The favorites store. FavoritePhotoDao_Impl implements it; the Flowables emit again after every
 * write to FavoritePhoto.
 */
@Dao
public interface FavoritePhotoDao {

    /**
     * REPLACE fires only on a clashing id, since photo_id is not unique. The Single gives the row
     * id of each photo, in order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<List<Long>> insert(FavoritePhoto... photos);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FavoritePhoto> photos);

    @Delete
    void delete(FavoritePhoto photo);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(FavoritePhoto... photo);

    @Query("DELETE FROM FavoritePhoto WHERE photo_id =:photoId")
    void deleteByPhotoId(long photoId);

    @Query("SELECT * FROM FavoritePhoto ORDER BY id DESC")
    Flowable<List<FavoritePhoto>> getAll();

    /**
     * With no matching row this Flowable emits nothing, while isExist below signals an error
     * instead.
     */
    @Query("SELECT * FROM FavoritePhoto where photo_id=:photoId limit 1")
    Flowable<FavoritePhoto> getPhotoByPhotoId(long photoId);

    /**
     * Pages of 100, newest first: offset 200 gives rows 201 to 300.
     */
    @Query("SELECT * FROM FavoritePhoto ORDER BY id DESC LIMIT 100 OFFSET :offset")
    Flowable<List<FavoritePhoto>> getRecentPhotos(int offset);

    @Query("SELECT * FROM FavoritePhoto ORDER BY views DESC LIMIT 100 OFFSET :offset")
    Single<List<FavoritePhoto>> getPopularPhotos(int offset);

    @Query("SELECT COUNT(id) FROM FavoritePhoto")
    Single<Integer> getCount();

    @Query("SELECT * FROM FavoritePhoto WHERE photo_id=:photoId limit 1")
    Single<FavoritePhoto> isExist(long photoId);
}
