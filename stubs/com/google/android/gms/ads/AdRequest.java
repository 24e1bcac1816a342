/*
 * Stand-in for the Google Mobile Ads SDK (not served; ads are not rebuilt here). Plain and inert:
 * ads never load and never call back, interstitials report not loaded, ad views are plain views.
 * Only the SDK's real names are kept.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdRequest {
    final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            request.networkExtras.put(adapter, extras);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
