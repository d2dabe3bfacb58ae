// Stand-in for the chat SDK's image loader (io.rong.imageloader): how a picture is shown: the pictures for
// loading, an empty address and a failure, and whether to cache it in memory and on disk.
package io.rong.imageloader.core;

public class DisplayImageOptions {
    final int imageOnLoading;
    final int imageForEmptyUri;
    final int imageOnFail;
    final boolean cacheInMemory;
    final boolean cacheOnDisk;

    private DisplayImageOptions(Builder b) {
        imageOnLoading = b.imageOnLoading;
        imageForEmptyUri = b.imageForEmptyUri;
        imageOnFail = b.imageOnFail;
        cacheInMemory = b.cacheInMemory;
        cacheOnDisk = b.cacheOnDisk;
    }

    public static class Builder {
        private int imageOnLoading;
        private int imageForEmptyUri;
        private int imageOnFail;
        private boolean cacheInMemory;
        private boolean cacheOnDisk;

        public Builder showImageOnLoading(int resId) {
            imageOnLoading = resId;
            return this;
        }

        public Builder showImageForEmptyUri(int resId) {
            imageForEmptyUri = resId;
            return this;
        }

        public Builder showImageOnFail(int resId) {
            imageOnFail = resId;
            return this;
        }

        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            cacheOnDisk = cache;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
