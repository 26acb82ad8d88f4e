// Stand-in for com.tonyodev.fetch2.Download (Fetch2, not served here).
package com.tonyodev.fetch2;

/** The state of one queued download, as the listeners see it. */
public class Download {
    private final int id;
    final Request request;
    long downloaded;
    long total = -1;

    Download(int id, Request request) {
        this.id = id;
        this.request = request;
    }

    /** A copy of the current state, so a listener sees the values of the moment it was told. */
    Download copy() {
        Download copy = new Download(id, request);
        copy.downloaded = downloaded;
        copy.total = total;
        return copy;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return request.getUrl();
    }

    public String getFile() {
        return request.getFile();
    }

    /** Percent done, -1 while the size is unknown. */
    public int getProgress() {
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }
}
