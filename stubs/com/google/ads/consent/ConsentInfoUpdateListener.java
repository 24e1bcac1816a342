/* Stand-in for the Google consent SDK (not served). a(status) = info updated, a(reason) = update failed. */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void a(ConsentStatus status);

    void a(String reason);
}
