/*
 * Stand-in for the Google Mobile Ads SDK native-ad formats (not served; ads are not rebuilt here).
 * No native ad is ever delivered; the ad views are plain views. Real and obfuscated names are both kept.
 */
package com.google.android.gms.ads.formats;

/** Second obfuscated name of {@link NativeAppInstallAd}. */
public abstract class f extends NativeAppInstallAd {
    public interface a {
        void a(f ad);
    }
}
