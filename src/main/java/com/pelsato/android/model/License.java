package com.pelsato.android.model;

/**
 * A Flickr licence: its id in the API, its name and the page that describes it.
 */
public class License {

    private int id;
    private String title;
    private String url;

    public License(int id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
