// Stand-in for com.tonyodev.fetch2.Request (Fetch2, not served here).
package com.tonyodev.fetch2;

import java.util.HashMap;
import java.util.Map;

/** What to download (url), where to write it (file path), and how. */
public class Request {
    private final String url;
    private final String file;
    private final Map<String, String> headers = new HashMap<>();
    private Priority priority = Priority.NORMAL;
    private NetworkType networkType = NetworkType.ALL;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    /** The header is sent with the download's HTTP request. */
    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public void setNetworkType(NetworkType networkType) {
        this.networkType = networkType;
    }
}
