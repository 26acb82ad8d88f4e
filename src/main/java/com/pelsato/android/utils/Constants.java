/*
 * Shared constants declared as interface fields, which Java makes public, static and final. They
 * cover app and local asset pages, Flickr REST endpoint parts and method names, intent extra and
 * preference keys, and the page size. The rest are a date pattern and the numeric flags that tell
 * a screen which photo source opened it.
 */
package com.pelsato.android.utils;

public interface Constants {

    String PELSATO_WEBSITE = "http://app.example";
    String PELSATO_TERMS = "file:///android_asset/www/terms.html";
    String PELSATO_PRIVACY_POLICY = "file:///android_asset/www/privacy-policy.html";
    String PELSATO_OS_LICENSE = "file:///android_asset/www/os-license.html";
    String PELSATO_SUPPORT_EMAIL = "support@app.example";
    String PELSATO_HELP_UPLOAD_PHOTO = "file:///android_asset/www/help/upload-photo.html";

    String BASE_FLICKR_API_URL = "https://www.flickr.com/";
    String REST_SERVICE_URL = "/services/rest";
    /**
     * These METHOD_ values are Flickr REST API method names, sent as the method parameter of calls
     * to the rest service path.
     */
    String METHOD_PHOTO_SIZES = "flickr.photos.getSizes";
    String METHOD_PHOTO_INFO = "flickr.photos.getInfo";
    String METHOD_GROUP_INFO = "flickr.groups.getInfo";
    String METHOD_GROUP_POOLS_PHOTOS = "flickr.groups.pools.getPhotos";
    String METHOD_PHOTO_SEARCH = "flickr.photos.search";

    /**
     * Page size for paged Flickr queries.
     */
    int PER_PAGE_LIMIT = 100;
    String PREF_CONFIG = "pref_config";
    /**
     * The key string differs from the constant's name, so senders and readers must both use the
     * constant, not a literal.
     */
    String EXTRA_TITLE = "EXTRA_NAME";
    String EXTRA_TEXT = "EXTRA_TEXT";
    String EXTRA_OWNER = "EXTRA_OWNER";
    String EXTRA_TAG = "EXTRA_TAG";
    String EXTRA_URL = "EXTRA_URL";
    String EXTRA_FLAG = "EXTRA_FLAG";
    String EXTRA_PHOTO_URL = "extra_photo_url";
    String EXTRA_PHOTO_LIST = "extra_photo_list";
    String EXTRA_PHOTO = "extra_photo";
    String EXTRA_POSITION = "extra_position";

    String EXTRA_PAGE_NO = "extra_page_no";

    String KEY_SYNC_FLICKR_CURRENT_PAGE = "key_sync_flickr_current_page";
    String KEY_SYNC_FLICKR_TOTAL_PAGE = "key_sync_flickr_total_page";
    /**
     * Comma-separated extra fields requested with photo queries, so that each photo arrives with
     * its license, upload date, owner name, tags, views and the size-specific url_ fields.
     */
    String GROUP_POOLS_PHOTOS_EXTRAS = "license, date_upload, owner_name, tags, views, url_m, url_z, url_c, url_l, url_h, url_k, url_3k, url_4k, url_5k, url_6k, url_o";

    /**
     * A SimpleDateFormat-style pattern: abbreviated month, two-digit day, four-digit year.
     */
    String DATE_FORMAT = "MMM dd, yyyy";

    /**
     * These values travel under EXTRA_FLAG; UserDetailsActivity sends FLAG_USER_PHOTO. A new flag
     * needs a value none of the others already use.
     */
    int FLAG_PHOTO_RECENT = 501;
    int FLAG_PHOTO_POPULAR = 502;
    int FLAG_PHOTO_FAVORITE = 503;
    int FLAG_PHOTO_HISTORY = 504;
    int FLAG_USER_PHOTO = 505;
    int FLAG_PHOTO_SEARCH = 506;
    int FLAG_PHOTO_TAG = 507;



}
