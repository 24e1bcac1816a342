/*
 * Stand-in for the Google Mobile Ads SDK (not served; ads are not rebuilt here). Plain and inert:
 * ads never load and never call back, interstitials report not loaded, ad views are plain views.
 * Only the SDK's real names are kept.
 */
package com.google.android.gms.ads;

/** Ad event callbacks; the stand-in never calls them. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }
}
