/*
 * Stand-in for the Google Mobile Ads SDK (not served; ads are not rebuilt here). Plain and inert:
 * ads never load and never call back, interstitials report not loaded, ad views are plain views.
 * Real and obfuscated names are both kept because the project calls both.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.f;
import com.google.android.gms.ads.formats.f_2;
import com.google.android.gms.ads.formats.g_2;
import com.google.android.gms.ads.formats.j;

/** Native ad loader: loading does nothing and no listener is ever called. */
public class AdLoader {
    public void loadAd(AdRequest request) {
    }

    public void a(AdRequest request) {
        loadAd(request);
    }

    public boolean isLoading() {
        return false;
    }

    public boolean a() {
        return isLoading();
    }

    public static class Builder {
        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            return this;
        }

        public Builder forAppInstallAd(f_2.a_2 listener) {
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            return this;
        }

        public Builder forContentAd(g_2.a_2 listener) {
            return this;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder forUnifiedNativeAd(j.b_2 listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }

        public Builder a(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            return this;
        }

        public Builder a(f_2.a_2 listener) {
            return this;
        }

        public Builder a(f.a listener) {
            return this;
        }

        public Builder a(NativeContentAd.OnContentAdLoadedListener listener) {
            return this;
        }

        public Builder a(g_2.a_2 listener) {
            return this;
        }

        public Builder a(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder a(j.b_2 listener) {
            return this;
        }

        public Builder a(AdListener listener) {
            return this;
        }

        public Builder a(NativeAdOptions options) {
            return this;
        }

        public AdLoader a() {
            return build();
        }
    }
}
