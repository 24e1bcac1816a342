/*
 * Stand-in for the Google Mobile Ads SDK native-ad formats (not served; ads are not rebuilt here).
 * No native ad is ever delivered; the ad views are plain views. Real and obfuscated names are both kept.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.m;

/** Obfuscated name of {@link NativeAdOptions}; a_2 is its builder. */
public class c_2 extends NativeAdOptions {
    public static class a_2 {
        private final c_2 options = new c_2();

        public a_2 a(m videoOptions) {
            options.videoOptions = videoOptions;
            return this;
        }

        public c_2 a() {
            return options;
        }
    }
}
