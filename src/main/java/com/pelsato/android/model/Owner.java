package com.pelsato.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The owner of a photo, as PhotoInfoDeserializer reads it. Parcelable, so it can be handed on in
 * Intents.
 */
public class Owner implements Parcelable {

    private String nsid;
    private String username;
    private String realName;
    private String location;
    private int iconServer;
    private int iconFarm;
    private String pathAlias;

    public Owner() {
    }

    protected Owner(Parcel in) {
        nsid = in.readString();
        username = in.readString();
        realName = in.readString();
        location = in.readString();
        iconServer = in.readInt();
        iconFarm = in.readInt();
        pathAlias = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nsid);
        dest.writeString(username);
        dest.writeString(realName);
        dest.writeString(location);
        dest.writeInt(iconServer);
        dest.writeInt(iconFarm);
        dest.writeString(pathAlias);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Found through subclasses too (PhotoInfoDeserializer builds an anonymous one), and always
    // gives back a plain Owner.
    public static final Creator<Owner> CREATOR = new Creator<Owner>() {
        @Override
        public Owner createFromParcel(Parcel in) {
            return new Owner(in);
        }

        @Override
        public Owner[] newArray(int size) {
            return new Owner[size];
        }
    };

    /**
     * The buddy icon URL in Flickr's documented form. An iconserver of 0 or less means the owner
     * has no icon of their own, and Flickr's default icon is used.
     */
    public String getBuddyIconR() {
        if (iconServer > 0) {
            return "https://farm" + iconFarm + ".staticflickr.com/" + iconServer + "/buddyicons/"
                    + nsid + ".jpg";
        }
        return "https://www.flickr.com/images/buddyicon.gif";
    }

    public String getNsid() {
        return nsid;
    }

    public void setNsid(String nsid) {
        this.nsid = nsid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setIconServer(int iconServer) {
        this.iconServer = iconServer;
    }

    public void setIconFarm(int iconFarm) {
        this.iconFarm = iconFarm;
    }

    public void setPathAlias(String pathAlias) {
        this.pathAlias = pathAlias;
    }
}
