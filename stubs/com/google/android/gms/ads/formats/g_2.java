/*
 * Stand-in for the Google Mobile Ads SDK native-ad formats (not served; ads are not rebuilt here).
 * No native ad is ever delivered; the ad views are plain views. Real and obfuscated names are both kept.
 */
package com.google.android.gms.ads.formats;

/** Obfuscated name of {@link NativeContentAd}; a_2 and a are its loaded listeners. */
public abstract class g_2 extends NativeContentAd {
    public interface a_2 {
        void a(g_2 ad);
    }

    public interface a {
        void a(g_2 ad);
    }

    @Override
    public b_2.b_3 g() {
        return null;
    }
}
