/*
 * Stand-in for the Google Mobile Ads SDK (not served; ads are not rebuilt here). Plain and inert:
 * ads never load and never call back, interstitials report not loaded, ad views are plain views.
 * Real and obfuscated names are both kept because the project calls both.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.f;
import com.google.android.gms.ads.formats.f_2;
import com.google.android.gms.ads.formats.g_2;
import com.google.android.gms.ads.formats.j;

/** Obfuscated name of {@link AdLoader}; a_2 is its builder. */
public class c_2 {
    public void a(AdRequest request) {
    }

    public static class a_2 {
        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(f_2.a_2 listener) {
            return this;
        }

        public a_2 a(f_2.a listener) {
            return this;
        }

        public a_2 a(f.a listener) {
            return this;
        }

        public a_2 a(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            return this;
        }

        public a_2 a(g_2.a_2 listener) {
            return this;
        }

        public a_2 a(g_2.a listener) {
            return this;
        }

        public a_2 a(j.b_2 listener) {
            return this;
        }

        public a_2 a(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        public a_2 a(AdListener listener) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
