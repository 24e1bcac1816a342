/*
 * Stand-in for the Google Mobile Ads SDK (not served; ads are not rebuilt here). Plain and inert:
 * ads never load and never call back, interstitials report not loaded, ad views are plain views.
 * Only the SDK's real names are kept.
 */
package com.google.android.gms.ads;

public class VideoOptions {
    boolean startMuted = true;

    public static class Builder {
        private final VideoOptions options = new VideoOptions();

        public Builder setStartMuted(boolean muted) {
            options.startMuted = muted;
            return this;
        }

        public VideoOptions build() {
            return options;
        }
    }
}
