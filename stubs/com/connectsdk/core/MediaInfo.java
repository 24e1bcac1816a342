// Stand-in for Connect SDK's com.connectsdk.core.MediaInfo (the library is not served): what the TV is asked to fetch.
package com.connectsdk.core;

public class MediaInfo {
    private final String url;
    private final String mimeType;
    private String title;

    MediaInfo(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String url, String mimeType) {
            info = new MediaInfo(url, mimeType);
        }

        public Builder setTitle(String title) {
            info.title = title;
            return this;
        }

        /**
         * Returns the builder's one object, so a setter called after build still changes it; the
         * library's build makes a new MediaInfo on each call.
         */
        public MediaInfo build() {
            return info;
        }
    }
}
