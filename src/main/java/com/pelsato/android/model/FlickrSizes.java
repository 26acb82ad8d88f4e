package com.pelsato.android.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.pelsato.android.data.http.deserializer.SizeDeserializer;

import java.util.List;

/**
 * The sizes Flickr offers for one photo, with the owner's permission flags. Read from JSON only
 * through SizeDeserializer.
 */
@JsonDeserialize(using = SizeDeserializer.class)
public class FlickrSizes {

    private int canBlog;
    private int canPrint;
    private int canDownload;
    private List<Size> size;

    public void setCanBlog(int canBlog) {
        this.canBlog = canBlog;
    }

    public void setCanPrint(int canPrint) {
        this.canPrint = canPrint;
    }

    public int getCanDownload() {
        return canDownload;
    }

    public void setCanDownload(int canDownload) {
        this.canDownload = canDownload;
    }

    public List<Size> getSize() {
        return size;
    }

    public void setSize(List<Size> size) {
        this.size = size;
    }

    /**
     * One size: its label (e.g. "Large 2048"), width and height as text, the image URL (source)
     * and the URL of its page on Flickr.
     */
    public static class Size {

        private String label;
        private String width;
        private String height;
        private String source;
        private String url;
        private String media;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMedia(String media) {
            this.media = media;
        }
    }
}
