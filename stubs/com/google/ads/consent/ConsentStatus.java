/* Stand-in for the Google consent SDK (not served): the consent states the app stores and reads. */
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED,
    NON_PERSONALIZED,
    UNKNOWN
}
