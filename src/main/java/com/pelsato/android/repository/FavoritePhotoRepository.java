/*
 * Wraps the favorite-photo DAO of the shared database in RxJava streams for reading, inserting and
 * deleting favorites. Each method fetches the DAO through Database.getDatabase(), subscribes on
 * the io scheduler so database work stays off the main thread, and delivers results on the Android
 * main thread so subscribers can update views directly.
 */
package com.pelsato.android.repository;

import com.pelsato.android.data.database.Database;
import com.pelsato.android.data.database.entity.FavoritePhoto;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FavoritePhotoRepository {

    public static Flowable<List<FavoritePhoto>> getRecentPhotos(int limit) {
        return Database.getDatabase().favoritePhotoDao().getRecentPhotos(limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Flowable<List<FavoritePhoto>> getAllPhotos() {
        return Database.getDatabase().favoritePhotoDao().getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Flowable<FavoritePhoto> getFavoritePhotos(long photoId) {
        return Database.getDatabase().favoritePhotoDao().getPhotoByPhotoId(photoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Resolves with the list of Long values that the DAO insert returns, on the main thread.
     */
    public static Single<List<Long>> insert(FavoritePhoto favoritePhoto) {
        return Database.getDatabase().favoritePhotoDao().insert(favoritePhoto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Completable deleteByPhotoId(long photoId) {
        // fromAction defers the blocking DAO call until subscription, so it runs on the io thread
        // rather than on the thread that called this method; nothing is deleted if no one
        // subscribes.
        return Completable.fromAction(() -> Database.getDatabase().favoritePhotoDao().deleteByPhotoId(photoId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Completable delete(FavoritePhoto photo) {
        // Same deferral as deleteByPhotoId, but the DAO matches the row by the entity passed in
        // rather than by photo id.
        return Completable.fromAction(() -> Database.getDatabase().favoritePhotoDao().delete(photo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
