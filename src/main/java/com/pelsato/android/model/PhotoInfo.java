/*
 * The deserializer fills this holder through its setters, field by field. Only the owner and the
 * canDownload flag can be read back out. The id, server, upload date and original secret and
 * format are kept as the strings received, and the flags and levels as ints.
 */
package com.pelsato.android.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.pelsato.android.data.http.deserializer.PhotoInfoDeserializer;

/**
 * The info of one photo, with its owner and usage flags. Read from JSON only through
 * PhotoInfoDeserializer.
 */
@JsonDeserialize(using = PhotoInfoDeserializer.class)
public class PhotoInfo {

    /**
     * The id is a String here, while Photo keeps its id as a long.
     */
    private String id;
    private String secret;
    private String server;
    private int farm;
    /**
     * The upload date stays as text and is never parsed here.
     */
    private String dateUploaded;
    private int license;
    private int safetyLevel;
    private String originalSecret;
    private String originalFormat;
    /**
     * The owner is a nested Owner object set whole, not a set of owner fields.
     */
    private Owner owner;
    private String title;
    private String description;
    private int isPublic;
    private long views;
    /**
     * canDownload and canShare are int flags, as in the JSON, not booleans.
     */
    private int canDownload;
    private int canShare;

    public void setId(String id) {
        this.id = id;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setFarm(int farm) {
        this.farm = farm;
    }

    public void setDateUploaded(String dateUploaded) {
        this.dateUploaded = dateUploaded;
    }

    public void setLicense(int license) {
        this.license = license;
    }

    public void setSafetyLevel(int safetyLevel) {
        this.safetyLevel = safetyLevel;
    }

    public void setOriginalSecret(String originalSecret) {
        this.originalSecret = originalSecret;
    }

    public void setOriginalFormat(String originalFormat) {
        this.originalFormat = originalFormat;
    }

    public Owner getOwner() {
        return owner;
    }

    /**
     * Stores the Owner reference itself, so getOwner returns that same object.
     */
    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public void setViews(long views) {
        this.views = views;
    }

    /**
     * Returns the int as set, 0 until setCanDownload runs.
     */
    public int getCanDownload() {
        return canDownload;
    }

    public void setCanDownload(int canDownload) {
        this.canDownload = canDownload;
    }

    public void setCanShare(int canShare) {
        this.canShare = canShare;
    }
}
