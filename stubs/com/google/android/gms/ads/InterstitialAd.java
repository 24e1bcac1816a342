/*
 * Stand-in for the Google Mobile Ads SDK (not served; ads are not rebuilt here). Plain and inert:
 * ads never load and never call back, interstitials report not loaded, ad views are plain views.
 * Real and obfuscated names are both kept because the project calls both.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Interstitial: never loads, so isLoaded()/b() is always false and show()/c() does nothing. */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void a(String id) {
        setAdUnitId(id);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
    }

    public void a(AdRequest request) {
        loadAd(request);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void a(AdListener listener) {
        setAdListener(listener);
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean b() {
        return isLoaded();
    }

    public void show() {
    }

    public void c() {
        show();
    }
}
