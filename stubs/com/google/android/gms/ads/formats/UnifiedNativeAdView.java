/*
 * Stand-in for the Google Mobile Ads SDK native-ad formats (not served; ads are not rebuilt here).
 * No native ad is ever delivered; the ad views are plain views. Only the SDK's real names are kept.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private MediaView mediaView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    /**
     * Empty in this stub: the ad is neither kept nor bound to the asset views, whereas the Mobile
     * Ads SDK registers the native ad with this view.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
