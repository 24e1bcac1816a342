/*
 * Stand-in for the Google Mobile Ads SDK native-ad formats (not served; ads are not rebuilt here).
 * No native ad is ever delivered; the ad views are plain views. Real and obfuscated names are both kept.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.l;

/** Obfuscated name of {@link NativeAppInstallAd}; a_2 and a are its loaded listeners. */
public abstract class f_2 extends NativeAppInstallAd {
    public interface a_2 {
        void a(f_2 ad);
    }

    public interface a {
        void a(f_2 ad);
    }

    @Override
    public l j() {
        return null;
    }
}
