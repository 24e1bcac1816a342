/*
 * Stand-in for the Google Mobile Ads SDK (not served; ads are not rebuilt here). Plain and inert:
 * ads never load and never call back, interstitials report not loaded, ad views are plain views.
 * Real and obfuscated names are both kept because the project calls both.
 */
package com.google.android.gms.ads;

/** Obfuscated name of {@link VideoController}; a_2 and a are its lifecycle callbacks. */
public class l extends VideoController {
    public abstract static class a_2 extends VideoController.VideoLifecycleCallbacks {
    }

    public abstract static class a extends VideoController.VideoLifecycleCallbacks {
    }
}
