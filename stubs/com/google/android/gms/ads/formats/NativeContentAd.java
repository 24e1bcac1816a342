/*
 * Stand-in for the Google Mobile Ads SDK native-ad formats (not served; ads are not rebuilt here).
 * No native ad is ever delivered; the ad views are plain views. Real and obfuscated names are both kept.
 */
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class NativeContentAd extends NativeAd {
    public interface OnContentAdLoadedListener {
        default void onContentAdLoaded(NativeContentAd ad) {
        }

        default void a(NativeContentAd ad) {
        }
    }

    public CharSequence getBody() {
        return null;
    }

    public CharSequence getCallToAction() {
        return null;
    }

    public List<NativeAd.Image> getImages() {
        return null;
    }

    public NativeAd.Image getLogo() {
        return null;
    }

    public CharSequence c() {
        return getBody();
    }

    public CharSequence d() {
        return getCallToAction();
    }

    @SuppressWarnings("rawtypes")
    public List f() {
        return getImages();
    }

    public NativeAd.Image g() {
        return getLogo();
    }
}
