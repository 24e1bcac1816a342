/*
 * Stand-in for the Google Mobile Ads SDK (not served; ads are not rebuilt here). Plain and inert:
 * ads never load and never call back, interstitials report not loaded, ad views are plain views.
 * Only the SDK's real names are kept.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Native express ad view: a plain, empty view with no ad unit and no size. */
public class NativeExpressAdView extends FrameLayout {
    public NativeExpressAdView(Context context) {
        super(context);
    }

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeExpressAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always null, and so is getAdUnitId; the SDK returns the size and unit set by XML or by
     * setters.
     */
    public Object getAdSize() {
        return null;
    }

    public String getAdUnitId() {
        return null;
    }
}
