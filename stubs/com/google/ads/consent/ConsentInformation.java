/*
 * Stand-in for the Google consent SDK (not served; no network). The status is kept in SharedPreferences and an update
 * answers with that status, on the main thread. Whether consent is required is a setting: the system property
 * "consent.required" (default false). "consent.update.fails" (default false) makes an update fail instead.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static final String PREFS = "consent_stand_in";
    private static final String KEY_STATUS = "consent_status";

    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new object on every call, unlike the consent SDK's single shared instance; all of
     * them read and write the same preferences file, so the stored status is still shared.
     */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        final boolean fails = Boolean.getBoolean("consent.update.fails");
        final ConsentStatus status = getConsentStatus();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fails) {
                    listener.onFailedToUpdateConsentInfo("Consent information could not be updated");
                } else {
                    listener.onConsentInfoUpdated(status);
                }
            }
        });
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs.getString(KEY_STATUS, ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        prefs.edit().putString(KEY_STATUS, status.name()).commit();
    }

    /** Whether the user is in a region where consent is required (the "consent.required" setting). */
    public boolean isRequestLocationInEeaOrUnknown() {
        return Boolean.getBoolean("consent.required");
    }
}
