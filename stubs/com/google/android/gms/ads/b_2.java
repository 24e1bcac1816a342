/*
 * Stand-in for the Google Mobile Ads SDK (not served; ads are not rebuilt here). Plain and inert:
 * ads never load and never call back, interstitials report not loaded, ad views are plain views.
 * Real and obfuscated names are both kept because the project calls both.
 */
package com.google.android.gms.ads;

/** Obfuscated name of {@link AdListener}. */
public abstract class b_2 extends AdListener {
}
