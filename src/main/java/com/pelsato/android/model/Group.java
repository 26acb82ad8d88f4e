/*
 * Holds a group's name and description and its member and photo counts. The setters store each
 * value and the getters return it unchanged.
 */
package com.pelsato.android.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.pelsato.android.data.http.deserializer.GroupDeserializer;

/**
 * A Flickr group's info. Read from JSON only through GroupDeserializer.
 */
@JsonDeserialize(using = GroupDeserializer.class)
public class Group {

    private String name;
    private String description;
    /**
     * The counts are long, so values beyond the int range still fit.
     */
    private long memberCount;
    private long photoCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(long memberCount) {
        this.memberCount = memberCount;
    }

    public long getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(long photoCount) {
        this.photoCount = photoCount;
    }
}
