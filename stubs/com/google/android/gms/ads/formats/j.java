/*
 * Stand-in for the Google Mobile Ads SDK native-ad formats (not served; ads are not rebuilt here).
 * No native ad is ever delivered; the ad views are plain views. Real and obfuscated names are both kept.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.l;

/** Obfuscated name of {@link UnifiedNativeAd}; b_2 is its loaded listener. */
public abstract class j extends UnifiedNativeAd {
    public interface b_2 {
        void a(j ad);
    }

    @Override
    public com.google.android.gms.ads.formats.b_2.b_3 e() {
        return null;
    }

    @Override
    public l j() {
        return null;
    }
}
