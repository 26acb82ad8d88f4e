/*
 * Describes one row of the FavoritePhoto table. Room maps each private field to a column through
 * its getter and setter pair, naming the column after the field except where @ColumnInfo gives a
 * snake_case name. Database_Impl's table definition and schema check list the same columns with
 * the same names, types and nullability. Renaming or adding a field therefore changes the schema
 * those two must match.
 */
package com.pelsato.android.data.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A saved favorite: a copy of the Photo fields the app needs to show and download it again, plus
 * the time it was saved. An id of 0 lets the database pick the key on insert.
 */
@Entity
public class FavoritePhoto {

    /**
     * An id of 0 lets SQLite assign the next key on insert, while a nonzero id that already exists
     * makes the DAO's REPLACE overwrite that row. The newest-first queries order by this value.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * The id the DAO looks favorites up by and deletes them by. The table does not keep it unique,
     * so one photo can be saved in more than one row.
     */
    @ColumnInfo(name = "photo_id")
    private long photoId;
    private String owner;
    private String secret;
    private String server;
    /**
     * Primitive fields like this one map to NOT NULL columns and default to 0 when never set.
     */
    private int farm;
    private String title;
    /**
     * Held as an int, since the column is INTEGER NOT NULL.
     */
    @ColumnInfo(name = "is_public")
    private int isPublic;
    private int license;
    private String description;
    @ColumnInfo(name = "upload_date")
    private long uploadDate;
    @ColumnInfo(name = "owner_name")
    private String ownerName;
    /**
     * The DAO's popular query sorts on this value, largest first.
     */
    private long views;
    private String tags;
    private String thumbnail;
    private String url_h;
    private String size_h;
    private String url_k;
    private String size_k;
    private String url_3k;
    private String size_3k;
    private String url_4k;
    private String size_4k;
    private String url_5k;
    private String size_5k;
    private String url_6k;
    private String size_6k;
    private String url_o;
    private String size_o;
    /**
     * Stored through DateConverters as milliseconds in a nullable INTEGER column, so a favorite
     * saved without a date reads back as null.
     */
    private Date entryDate;

    /**
     * Room needs a public getter and setter for each private field to read a row into this object
     * and to bind it on insert, update and delete.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public int getFarm() {
        return farm;
    }

    public void setFarm(int farm) {
        this.farm = farm;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public int getLicense() {
        return license;
    }

    public void setLicense(int license) {
        this.license = license;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(long uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public long getViews() {
        return views;
    }

    public void setViews(long views) {
        this.views = views;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrl_h() {
        return url_h;
    }

    public void setUrl_h(String url_h) {
        this.url_h = url_h;
    }

    public String getSize_h() {
        return size_h;
    }

    public void setSize_h(String size_h) {
        this.size_h = size_h;
    }

    public String getUrl_k() {
        return url_k;
    }

    public void setUrl_k(String url_k) {
        this.url_k = url_k;
    }

    public String getSize_k() {
        return size_k;
    }

    public void setSize_k(String size_k) {
        this.size_k = size_k;
    }

    public String getUrl_3k() {
        return url_3k;
    }

    public void setUrl_3k(String url_3k) {
        this.url_3k = url_3k;
    }

    public String getSize_3k() {
        return size_3k;
    }

    public void setSize_3k(String size_3k) {
        this.size_3k = size_3k;
    }

    public String getUrl_4k() {
        return url_4k;
    }

    public void setUrl_4k(String url_4k) {
        this.url_4k = url_4k;
    }

    public String getSize_4k() {
        return size_4k;
    }

    public void setSize_4k(String size_4k) {
        this.size_4k = size_4k;
    }

    public String getUrl_5k() {
        return url_5k;
    }

    public void setUrl_5k(String url_5k) {
        this.url_5k = url_5k;
    }

    public String getSize_5k() {
        return size_5k;
    }

    public void setSize_5k(String size_5k) {
        this.size_5k = size_5k;
    }

    public String getUrl_6k() {
        return url_6k;
    }

    public void setUrl_6k(String url_6k) {
        this.url_6k = url_6k;
    }

    public String getSize_6k() {
        return size_6k;
    }

    public void setSize_6k(String size_6k) {
        this.size_6k = size_6k;
    }

    public String getUrl_o() {
        return url_o;
    }

    public void setUrl_o(String url_o) {
        this.url_o = url_o;
    }

    public String getSize_o() {
        return size_o;
    }

    public void setSize_o(String size_o) {
        this.size_o = size_o;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }
}
