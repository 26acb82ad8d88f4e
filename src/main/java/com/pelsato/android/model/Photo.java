/*
 * The Parcel constructor and writeToParcel carry every field in one fixed order and with matching
 * types. That order is the wire format between the two. syncDate is the only field with special
 * encoding: it is written as epoch milliseconds, and a missing date is written as -1.
 * getPreviewPhoto does no choosing itself and hands the whole object to Utils.
 */
package com.pelsato.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelsato.android.utils.Utils;

import java.util.Date;

/**
 * One photo of a Flickr photo list, as PhotoDeserializer reads it. Each url_* field holds the link
 * of one Flickr size and its size_* field that size as "width x height". Parcelable, so it can be
 * handed on in Intents and Bundles.
 */
public class Photo implements Parcelable {

    /**
     * The id is a long here, and it is parceled with writeLong and readLong.
     */
    private long id;
    private String owner;
    private String secret;
    private String server;
    /**
     * farm is an int, so it takes readInt and writeInt, unlike the String server and secret.
     */
    private int farm;
    private String title;
    /**
     * isPublic is an int flag, not a boolean, so it is parceled as an int.
     */
    private int isPublic;
    /**
     * This is a numeric licence id, parceled as an int.
     */
    private int license;
    private String description;
    /**
     * uploadDate is kept as a long number, not a Date, so it needs no null handling when parceled.
     */
    private long uploadDate;
    private String ownerName;
    private long views;
    private String tags;
    private String thumbnail;
    private String thumbnail_size;
    /**
     * From here to size_o the fields come in link and size pairs. Any of them may be null, and
     * writeString and readString carry the null through.
     */
    private String url_l;
    private String size_l;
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
     * syncDate is the one field with a setter but no getter. Of all the fields it alone needs a
     * sentinel when parceled.
     */
    private Date syncDate;

    /**
     * Builds an empty photo for the setters to fill.
     */
    public Photo() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes. If a field is added, it must go in at
     * the same position with the same type in both methods. If it does not, every later value is
     * read from the wrong place.
     */
    protected Photo(Parcel in) {
        // The first value must be read as a long to match writeLong(id). Reading it as an int
        // would shift every later read.
        id = in.readLong();
        owner = in.readString();
        secret = in.readString();
        server = in.readString();
        // The int read here lines up with writeInt(farm).
        farm = in.readInt();
        title = in.readString();
        isPublic = in.readInt();
        license = in.readInt();
        description = in.readString();
        uploadDate = in.readLong();
        ownerName = in.readString();
        views = in.readLong();
        tags = in.readString();
        thumbnail = in.readString();
        thumbnail_size = in.readString();
        // The pairs alternate link then size, as in writeToParcel: url_l, size_l, url_h, size_h
        // and so on.
        url_l = in.readString();
        size_l = in.readString();
        url_h = in.readString();
        size_h = in.readString();
        url_k = in.readString();
        size_k = in.readString();
        url_3k = in.readString();
        size_3k = in.readString();
        url_4k = in.readString();
        size_4k = in.readString();
        url_5k = in.readString();
        size_5k = in.readString();
        url_6k = in.readString();
        size_6k = in.readString();
        url_o = in.readString();
        size_o = in.readString();
        // -1 stands for no date.
        long sync = in.readLong();
        // For example, a read of -1 gives a null syncDate, a read of 0 gives the epoch Date(0),
        // and a read of 1000 gives a Date one second after the epoch.
        syncDate = sync == -1 ? null : new Date(sync);
    }

    /**
     * flags does not affect what is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(owner);
        dest.writeString(secret);
        dest.writeString(server);
        dest.writeInt(farm);
        dest.writeString(title);
        dest.writeInt(isPublic);
        dest.writeInt(license);
        dest.writeString(description);
        dest.writeLong(uploadDate);
        dest.writeString(ownerName);
        dest.writeLong(views);
        dest.writeString(tags);
        dest.writeString(thumbnail);
        dest.writeString(thumbnail_size);
        dest.writeString(url_l);
        dest.writeString(size_l);
        dest.writeString(url_h);
        dest.writeString(size_h);
        dest.writeString(url_k);
        dest.writeString(size_k);
        dest.writeString(url_3k);
        dest.writeString(size_3k);
        dest.writeString(url_4k);
        dest.writeString(size_4k);
        dest.writeString(url_5k);
        dest.writeString(size_5k);
        dest.writeString(url_6k);
        dest.writeString(size_6k);
        dest.writeString(url_o);
        dest.writeString(size_o);
        // For example, a null syncDate writes -1, and a Date of 1000 ms writes 1000. The Parcel
        // constructor reverses both.
        dest.writeLong(syncDate == null ? -1 : syncDate.getTime());
    }

    @Override
    public int describeContents() {
        // Only strings and numbers are written, with no file descriptors, so 0 is returned.
        return 0;
    }

    // Found through subclasses too (PhotoDeserializer and Utils build anonymous ones), and always
    // gives back a plain Photo.
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            // This goes through the protected Parcel constructor, so subclasses come back as plain
            // Photo objects.
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            // Returns an array of the given length with every slot null.
            return new Photo[size];
        }
    };

    /**
     * The largest link that suits a preview, by the rule in Utils.getPreviewPhoto.
     */
    public String getPreviewPhoto() {
        // The result is whatever Utils.getPreviewPhoto returns for this object.
        return Utils.getPreviewPhoto(this);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    /**
     * The thumbnail size can only be set here. It is still written to and read from a Parcel with
     * the other fields.
     */
    public void setThumbnail_size(String thumbnail_size) {
        this.thumbnail_size = thumbnail_size;
    }

    public String getUrl_l() {
        return url_l;
    }

    public void setUrl_l(String url_l) {
        this.url_l = url_l;
    }

    public String getSize_l() {
        return size_l;
    }

    public void setSize_l(String size_l) {
        this.size_l = size_l;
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

    /**
     * The o pair is the last link and size pair in parcel order.
     */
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

    /**
     * The Date is stored as given, so later changes to that same Date object show in this photo.
     */
    public void setSyncDate(Date syncDate) {
        this.syncDate = syncDate;
    }
}
