/*
 * Stand-in for the Google Mobile Ads SDK native-ad formats (not served; ads are not rebuilt here).
 * No native ad is ever delivered; the ad views are plain views. Only the SDK's real names are kept.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
