/*
 * Setters fill the paging counters and the photo list. getPhotoList returns the stored list
 * itself, so changes made through it show here.
 */
package com.pelsato.android.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.pelsato.android.data.http.deserializer.PhotoDeserializer;

import java.util.List;

/**
 * One page of a Flickr photo list. Read from JSON only through PhotoDeserializer.
 */
@JsonDeserialize(using = PhotoDeserializer.class)
public class FlickrPhotos {

    private int page;
    private int pages;
    private int perPage;
    private int total;
    /**
     * This is null until setPhotoList is called.
     */
    private List<Photo> photoList;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Photo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<Photo> photoList) {
        this.photoList = photoList;
    }
}
