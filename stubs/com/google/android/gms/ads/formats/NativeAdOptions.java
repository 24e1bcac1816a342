/*
 * Stand-in for the Google Mobile Ads SDK native-ad formats (not served; ads are not rebuilt here).
 * No native ad is ever delivered; the ad views are plain views. Only the SDK's real names are kept.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    VideoOptions videoOptions;

    public static class Builder {
        private final NativeAdOptions options = new NativeAdOptions();

        public Builder setVideoOptions(VideoOptions videoOptions) {
            options.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return options;
        }
    }
}
