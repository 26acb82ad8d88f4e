/*
 * Picks a display URL for a photo: the first non-empty of url_k, url_h, url_3k and url_4k, in that
 * order, or else the thumbnail.
 */
package com.pelsato.android.utils.flickr;

import android.text.TextUtils;

import com.pelsato.android.model.Photo;

public class FlickrUrils {

    public static String getPreviewPhoto(Photo photo) {
        // A null photo gives an empty string rather than null.
        if (photo == null) {
            return "";
        }
        String photoUrl;
        if (!TextUtils.isEmpty(photo.getUrl_k())) {
            photoUrl = photo.getUrl_k();
        } else if (!TextUtils.isEmpty(photo.getUrl_h())) {
            photoUrl = photo.getUrl_h();
        } else if (!TextUtils.isEmpty(photo.getUrl_3k())) {
            photoUrl = photo.getUrl_3k();
        } else if (!TextUtils.isEmpty(photo.getUrl_4k())) {
            photoUrl = photo.getUrl_4k();
        } else {
            photoUrl = photo.getThumbnail();
        }
        return photoUrl;
    }
}
