/* Stand-in for the AdMob mediation adapter (not served): only its class is named, as the key of network extras. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
