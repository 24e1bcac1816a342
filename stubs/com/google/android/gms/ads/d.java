/*
 * Stand-in for the Google Mobile Ads SDK (not served; ads are not rebuilt here). Plain and inert:
 * ads never load and never call back, interstitials report not loaded, ad views are plain views.
 * Real and obfuscated names are both kept because the project calls both.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

/** Second obfuscated name of {@link AdRequest}. */
public class d extends AdRequest {
    public static class a {
        private final d request = new d();

        public a a(Class<?> adapter, Bundle extras) {
            request.networkExtras.put(adapter, extras);
            return this;
        }

        public d a() {
            return request;
        }
    }
}
