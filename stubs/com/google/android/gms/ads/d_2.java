/*
 * Stand-in for the Google Mobile Ads SDK (not served; ads are not rebuilt here). Plain and inert:
 * ads never load and never call back, interstitials report not loaded, ad views are plain views.
 * Real and obfuscated names are both kept because the project calls both.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

/** Obfuscated name of {@link AdRequest}. */
public class d_2 extends AdRequest {
    public static class a_2 {
        private final d_2 request = new d_2();

        public a_2 a(Class<?> adapter, Bundle extras) {
            request.networkExtras.put(adapter, extras);
            return this;
        }

        public d_2 a() {
            return request;
        }
    }
}
