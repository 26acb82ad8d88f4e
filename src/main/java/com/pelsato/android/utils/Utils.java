/*
 * Static helpers for photo screens. They build a lazily created, title-sorted list of preset tags,
 * pick a preview URL for a photo, format upload times, and convert field by field between the
 * Photo model and the FavoritePhoto database entity. The tag list is cached in a static field and
 * is rebuilt when it is missing or empty. The two converters mirror each other, except that only
 * the favorite direction stamps an entry date, and each one creates an anonymous subclass instance
 * through double-brace initialization.
 */
package com.pelsato.android.utils;

import android.text.TextUtils;

import com.github.alex31n.andutils.java.DateUtils;
import com.pelsato.android.data.database.entity.FavoritePhoto;
import com.pelsato.android.model.Photo;
import com.pelsato.android.model.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Utils {

    /**
     * Cached for the life of the process and shared by every caller, because getTagList returns
     * this same list, so a caller that modifies it changes it for everyone.
     */
    private static ArrayList<Tag> tagList;

    public static List<Tag> getTagList() {
        // Rebuilt both when it was never built and when a caller has emptied the shared list.
        if (tagList == null || tagList.isEmpty()) {
            generateTagsList();
        }
        return tagList;
    }

    private static void generateTagsList() {
        // The anonymous ArrayList subclass adds each tag in its instance initializer. Each Tag
        // gets three strings: a capitalized name, a lowercase key that need not match the name
        // exactly, as with Birds and bird, and an image URL.
        tagList = new ArrayList<Tag>() {{
            add(new Tag("Sunset", "sunset", "https://live.staticflickr.com/65535/49956525758_2b5b4e5657_c.jpg"));
            add(new Tag("Beach", "beach", "https://live.staticflickr.com/65535/49957054361_57f938d1a5_c.jpg"));
            add(new Tag("Water", "water", "https://live.staticflickr.com/65535/49957073316_75476c56af_c.jpg"));
            add(new Tag("Sky", "sky", "https://live.staticflickr.com/65535/49957449702_cf12f69e83_c.jpg"));
            add(new Tag("Flowers", "flowers", "https://live.staticflickr.com/65535/49957087961_ab15650288_c.jpg"));
            add(new Tag("Nature", "nature", "https://live.staticflickr.com/65535/49956592823_f5d68e4b38_c.jpg"));
            add(new Tag("Night", "night", "https://live.staticflickr.com/65535/49957380392_64d07041e3_c.jpg"));
            add(new Tag("Tree", "tree", "https://live.staticflickr.com/65535/49957108731_1f6a229aca_c.jpg"));
            add(new Tag("Green", "green", "https://live.staticflickr.com/65535/49956614578_a8e268dde4_c.jpg"));
            add(new Tag("Art", "art", "https://live.staticflickr.com/65535/49957407637_55fe479423_c.jpg"));
            add(new Tag("Light", "light", "https://live.staticflickr.com/65535/49957414902_e8e68eca93_c.jpg"));
            add(new Tag("Snow", "snow", "https://live.staticflickr.com/65535/49957425452_0700cfa475_c.jpg"));
            add(new Tag("Dog", "dog", "https://live.staticflickr.com/65535/49957436637_e3e9c70513_c.jpg"));
            add(new Tag("Sun", "sun", "https://live.staticflickr.com/65535/49957161126_3d74e33efa_c.jpg"));
            add(new Tag("Clouds", "clouds", "https://live.staticflickr.com/65535/49957183306_afb1a4d113_c.jpg"));
            add(new Tag("Winter", "winter", "https://live.staticflickr.com/65535/49957189531_63b2c08942_c.jpg"));
            add(new Tag("Landscape", "landscape", "https://live.staticflickr.com/65535/49957479952_84053d5d7e_c.jpg"));
            add(new Tag("Summer", "summer", "https://live.staticflickr.com/65535/49956702618_1c5043f3a1_c.jpg"));
            add(new Tag("Sea", "sea", "https://live.staticflickr.com/65535/49959200747_2c8e85e0d6_c.jpg"));
            add(new Tag("Lake", "lake", "https://live.staticflickr.com/65535/49959218457_1a84dd84a1_c.jpg"));
            add(new Tag("People", "people", "https://live.staticflickr.com/65535/49959220697_da69d48f69_c.jpg"));
            add(new Tag("Family", "family", "https://live.staticflickr.com/65535/49959251327_c9bea262c7_c.jpg"));
            add(new Tag("Birds", "bird", "https://live.staticflickr.com/65535/49958970351_dba7371c28_c.jpg"));
            add(new Tag("River", "river", "https://live.staticflickr.com/65535/49958982151_c7e400b358_c.jpg"));
            add(new Tag("Car", "car", "https://live.staticflickr.com/65535/49959269472_4f73bce3d8_c.jpg"));
            add(new Tag("Food", "food", "https://live.staticflickr.com/65535/49958494273_5b11dd894b_c.jpg"));
            add(new Tag("Music", "music", "https://live.staticflickr.com/65535/49959278607_2b27235454_c.jpg"));
            add(new Tag("Moon", "moon", "https://live.staticflickr.com/65535/49959000946_9ac088479c_c.jpg"));
            add(new Tag("Shadows", "shadows", "https://live.staticflickr.com/65535/49959291842_3f3e5d45ec_c.jpg"));
            add(new Tag("Frozen", "frozen", "https://live.staticflickr.com/65535/49959300152_d85bf98c90_c.jpg"));
            add(new Tag("Animals", "animals", "https://live.staticflickr.com/65535/49958524703_fc3af9c069_b.jpg"));
            add(new Tag("Rain", "rain", "https://live.staticflickr.com/65535/49959310367_346d250eb5_c.jpg"));
            add(new Tag("Village", "village", "https://live.staticflickr.com/65535/49959312382_befe28a67a_c.jpg"));
            add(new Tag("Cute", "cute", "https://live.staticflickr.com/65535/49959032166_58eb854fd7_c.jpg"));
            add(new Tag("Colors", "colors", "https://live.staticflickr.com/65535/49957205846_f1db1d75f4_c.jpg"));
            add(new Tag("Purple", "purple", "https://live.staticflickr.com/65535/49959318487_3841efa6d9_c.jpg"));
            add(new Tag("Outside", "outside", "https://live.staticflickr.com/65535/49959325302_e8bbb9d156_c.jpg"));
            add(new Tag("Games", "games", "https://live.staticflickr.com/65535/49958550753_69264441df_c.jpg"));
        }};
        // Sorts in place by getTitle using String.compareTo, which compares character codes and is
        // case-sensitive, so an uppercase initial sorts before any lowercase one. For example, Sky
        // and Snow order as Sky, Snow because 'k' is less than 'n'.
        Collections.sort(tagList, (tag, t1) -> tag.getTitle().compareTo(t1.getTitle()));
    }

    /**
     * Takes the first non-empty URL in the fixed order k, h, 3k, 4k, and TextUtils.isEmpty treats
     * both null and "" as empty. If all four are empty it returns the thumbnail, which may itself
     * be empty. The 5k, 6k and o URLs are never considered, and a null photo gives "".
     */
    public static String getPreviewPhoto(Photo photo) {
        if (photo == null)
            return "";
        if (!TextUtils.isEmpty(photo.getUrl_k()))
            return photo.getUrl_k();
        else if (!TextUtils.isEmpty(photo.getUrl_h()))
            return photo.getUrl_h();
        else if (!TextUtils.isEmpty(photo.getUrl_3k()))
            return photo.getUrl_3k();
        else if (!TextUtils.isEmpty(photo.getUrl_4k()))
            return photo.getUrl_4k();
        else
            return photo.getThumbnail();
    }

    /**
     * uploadDate is treated as seconds and multiplied by 1000 to give the milliseconds that
     * dateToString takes, so 90 becomes 90000. The pattern comes from Constants.DATE_FORMAT.
     */
    public static String getDate(long uploadDate) {
        return DateUtils.dateToString(uploadDate * 1000L, Constants.DATE_FORMAT);
    }

    /**
     * Copies each listed field from the Photo into a new FavoritePhoto, with the Photo id stored
     * as photoId. photo must be non-null because its getters are called directly.
     */
    public static FavoritePhoto getFavoritePhotoFromFlickrPhoto(Photo photo) {
        return new FavoritePhoto() {{
            setPhotoId(photo.getId());
            setOwner(photo.getOwner());
            setSecret(photo.getSecret());
            setServer(photo.getServer());
            setFarm(photo.getFarm());
            setTitle(photo.getTitle());
            setIsPublic(photo.getIsPublic());
            setLicense(photo.getLicense());
            setDescription(photo.getDescription());
            setUploadDate(photo.getUploadDate());
            setOwnerName(photo.getOwnerName());
            setViews(photo.getViews());
            setTags(photo.getTags());
            setThumbnail(photo.getThumbnail());
            setUrl_h(photo.getUrl_h());
            setSize_h(photo.getSize_h());
            setUrl_k(photo.getUrl_k());
            setSize_k(photo.getSize_k());
            setUrl_3k(photo.getUrl_3k());
            setSize_3k(photo.getSize_3k());
            setUrl_4k(photo.getUrl_4k());
            setSize_4k(photo.getSize_4k());
            setUrl_5k(photo.getUrl_5k());
            setSize_5k(photo.getSize_5k());
            setUrl_6k(photo.getUrl_6k());
            setSize_6k(photo.getSize_6k());
            setUrl_o(photo.getUrl_o());
            setSize_o(photo.getSize_o());
            // The only field here not taken from photo, set to the moment of conversion; the
            // reverse conversion drops it.
            setEntryDate(new Date());
        }};
    }

    /**
     * Inverse of getFavoritePhotoFromFlickrPhoto: photoId maps back to id and the same fields are
     * copied, while entryDate has no counterpart and is lost. photo must be non-null.
     */
    public static Photo getPhotoFromFavoritePhoto(FavoritePhoto photo) {
        return new Photo() {{
            setId(photo.getPhotoId());
            setOwner(photo.getOwner());
            setSecret(photo.getSecret());
            setServer(photo.getServer());
            setFarm(photo.getFarm());
            setTitle(photo.getTitle());
            setIsPublic(photo.getIsPublic());
            setLicense(photo.getLicense());
            setDescription(photo.getDescription());
            setUploadDate(photo.getUploadDate());
            setOwnerName(photo.getOwnerName());
            setViews(photo.getViews());
            setTags(photo.getTags());
            setThumbnail(photo.getThumbnail());
            setUrl_h(photo.getUrl_h());
            setSize_h(photo.getSize_h());
            setUrl_k(photo.getUrl_k());
            setSize_k(photo.getSize_k());
            setUrl_3k(photo.getUrl_3k());
            setSize_3k(photo.getSize_3k());
            setUrl_4k(photo.getUrl_4k());
            setSize_4k(photo.getSize_4k());
            setUrl_5k(photo.getUrl_5k());
            setSize_5k(photo.getSize_5k());
            setUrl_6k(photo.getUrl_6k());
            setSize_6k(photo.getSize_6k());
            setUrl_o(photo.getUrl_o());
            setSize_o(photo.getSize_o());
        }};
    }
}
