/*
 * Stand-in for the Google Mobile Ads SDK native-ad formats (not served; ads are not rebuilt here).
 * No native ad is ever delivered; the ad views are plain views. Real and obfuscated names are both kept.
 */
package com.google.android.gms.ads.formats;

/** Obfuscated name of {@link NativeAd}; b_3 is its image. */
public abstract class b_2 extends NativeAd {
    public abstract static class b_3 extends NativeAd.Image {
    }
}
