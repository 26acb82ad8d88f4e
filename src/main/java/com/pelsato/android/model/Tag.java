package com.pelsato.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A browsable tag: the title shown, the Flickr tag it searches for and a cover image URL.
 * Parcelable, so it can be handed on in Intents.
 */
public class Tag implements Parcelable {

    private String title;
    private String tag;
    private String image;

    public Tag(String title, String tag, String image) {
        this.title = title;
        this.tag = tag;
        this.image = image;
    }

    protected Tag(Parcel in) {
        title = in.readString();
        tag = in.readString();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(tag);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }
}
