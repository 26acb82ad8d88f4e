// Stand-in for com.tonyodev.fetch2.FetchConfiguration (Fetch2, not served here).
package com.tonyodev.fetch2;

import android.content.Context;

/** Settings of a Fetch instance. */
public class FetchConfiguration {
    private final int downloadConcurrentLimit;

    private FetchConfiguration(int downloadConcurrentLimit) {
        this.downloadConcurrentLimit = downloadConcurrentLimit;
    }

    /** How many downloads run at the same time; the rest wait. */
    public int getDownloadConcurrentLimit() {
        return downloadConcurrentLimit;
    }

    public static class Builder {
        private int downloadConcurrentLimit = 1;

        public Builder(Context context) {
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            this.downloadConcurrentLimit = limit;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(downloadConcurrentLimit);
        }
    }
}
