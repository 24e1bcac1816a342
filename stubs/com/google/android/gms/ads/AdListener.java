/*
 * Stand-in for the Google Mobile Ads SDK (not served; ads are not rebuilt here). Plain and inert:
 * ads never load and never call back, interstitials report not loaded, ad views are plain views.
 * Real and obfuscated names are both kept because the project calls both.
 */
package com.google.android.gms.ads;

/** Ad event callbacks; the stand-in never calls them. a()/a(int)/b(int)/c()/d()/e() are the obfuscated names. */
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

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
