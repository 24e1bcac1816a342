/*
 * Stand-in for the Google Mobile Ads SDK native-ad formats (not served; ads are not rebuilt here).
 * No native ad is ever delivered; the ad views are plain views. Only the SDK's real names are kept.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public Drawable getDrawable() {
            return null;
        }
    }
}
