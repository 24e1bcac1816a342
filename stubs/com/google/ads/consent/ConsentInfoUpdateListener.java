/* Stand-in for the Google consent SDK (not served). a(status) = info updated, a(reason) = update failed. */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
