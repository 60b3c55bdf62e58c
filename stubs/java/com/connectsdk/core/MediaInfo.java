// Stand-in for Connect SDK's MediaInfo (Connect SDK is not served): the media to cast.
package com.connectsdk.core;

/**
 * Holds only the URL and MIME type, while Connect SDK's MediaInfo also carries a title, a
 * description and icons.
 */
public class MediaInfo {
    private final String url;
    private final String mimeType;

    private MediaInfo(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public static class Builder {
        private final String url;
        private final String mimeType;

        public Builder(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        public MediaInfo build() {
            return new MediaInfo(url, mimeType);
        }
    }
}
