/*
 * Stand-in for the Google Mobile Ads SDK native-ad formats (not served; ads are not rebuilt here).
 * No native ad is ever delivered; the ad views are plain views. Real and obfuscated names are both kept.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public abstract class NativeAppInstallAd extends NativeAd {
    public interface OnAppInstallAdLoadedListener {
        default void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        }

        default void a(NativeAppInstallAd ad) {
        }
    }

    public CharSequence getHeadline() {
        return null;
    }

    public CharSequence getCallToAction() {
        return null;
    }

    public CharSequence getPrice() {
        return null;
    }

    public CharSequence getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public VideoController getVideoController() {
        return null;
    }

    public CharSequence c() {
        return getCallToAction();
    }

    public CharSequence d() {
        return getHeadline();
    }

    public CharSequence g() {
        return getPrice();
    }

    public Double h() {
        return getStarRating();
    }

    public CharSequence i() {
        return getStore();
    }

    public VideoController j() {
        return getVideoController();
    }
}
