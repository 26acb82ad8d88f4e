/*
 * Turns app requests (group pool pages, photo sizes or info, and tag, text and user searches) into
 * Flickr query parameter maps. Each method sets up a FlickrUrlUtils.Builder and returns the map it
 * builds. Parameters not set here keep the builder's defaults, so every map also carries those
 * default entries.
 */
package com.pelsato.android.utils.flickr;

import android.text.TextUtils;

import com.pelsato.android.utils.Constants;

import java.util.Arrays;
import java.util.Map;

public class FlickrQueryHelper {
    private static final String TAG = "FlickrQueryHelper";
    public static Map<String, String> getPhotosQueryMap(int page){
        FlickrUrlUtils.Builder builder = new FlickrUrlUtils.Builder()
                .setMethod(Constants.METHOD_GROUP_POOLS_PHOTOS);

        // A page of zero or less leaves the page parameter out of the map entirely.
        if(page > 0){
            builder.setPage(page);
        }
        FlickrUrlUtils flickrUrlUtils = builder.build();
        return flickrUrlUtils.getQueryMap();
    }

    public static Map<String, String> getPhotoSizeQuery(long photo_id){
        FlickrUrlUtils flickrUrlUtils = new FlickrUrlUtils.Builder()
                .setMethod(Constants.METHOD_PHOTO_SIZES)
                .setPhotoId(photo_id)
                .build();
        return flickrUrlUtils.getQueryMap();
    }

    public static Map<String, String> getPhotoInfoQuery(long photo_id){
        FlickrUrlUtils flickrUrlUtils = new FlickrUrlUtils.Builder()
                .setMethod(Constants.METHOD_PHOTO_INFO)
                .setPhotoId(photo_id)
                .build();
        return flickrUrlUtils.getQueryMap();
    }

    public static Map<String, String> getTaggedPhotoQuery(String tags){
        // A page and limit of zero mean neither is set, so no page is sent and the builder's
        // default page size applies.
        return getTaggedPhotoQuery(tags, 0, 0);
    }

    public static Map<String, String> getTaggedPhotoQuery(String tags, int page, int limit){

        FlickrUrlUtils.Builder builder = new FlickrUrlUtils.Builder()
                .setMethod(Constants.METHOD_PHOTO_SEARCH);

        if(page > 0){
            builder.setPage(page);
        }
        if(limit > 0){
            builder.setPerPage(limit);
        }

        if(!TextUtils.isEmpty(tags)){

            // Splitting on single spaces turns "cat dog bird" into "cat,dog,bird"; two spaces in a
            // row give an empty entry and so an empty slot between commas.
            String[] arrayTags = tags.split(" ");
            // Only the first ten words are kept.
            if(arrayTags.length > 10){
                arrayTags = Arrays.copyOfRange(arrayTags, 0, 10);
            }
            tags = TextUtils.join(",", arrayTags);
            builder.setTags(tags);
        }
        return builder.build().getQueryMap();
    }

    public static Map<String, String> getTextPhotoQuery(String text, int page){

        FlickrUrlUtils.Builder builder = new FlickrUrlUtils.Builder()
                .setMethod(Constants.METHOD_PHOTO_SEARCH);

        if(page > 0){
            builder.setPage(page);
        }

        if(!TextUtils.isEmpty(text)){
            builder.setText(text);
        }
        return builder.build().getQueryMap();
    }

    public static Map<String, String> getUserPhotosQuery(String user_id){
        FlickrUrlUtils.Builder builder = new FlickrUrlUtils.Builder()
                .setMethod(Constants.METHOD_PHOTO_SEARCH);
        // A null or empty user_id is dropped by build, which leaves a search with no user filter.
        builder.setUserId(user_id);
        return builder.build().getQueryMap();
    }
}
