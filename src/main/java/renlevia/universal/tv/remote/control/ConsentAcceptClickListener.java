/*
 * When the user picks non-personalized ads, logs a "join_group" analytics event tagged
 * "Non-Personalized", stores NON_PERSONALIZED as the consent status, then opens _FirstScreen and
 * closes the consent activity.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.ads.consent.ConsentStatus;

class ConsentAcceptClickListener implements View.OnClickListener {
    final _Consent_activity activity;

    ConsentAcceptClickListener(_Consent_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "Non-Personalized");
        bundle.putString("item_id", "Non-Personalized");

        this.activity.analytics.logEvent("join_group", bundle);

        this.activity.consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        Intent intent = new Intent(this.activity, _FirstScreen.class);
        this.activity.startActivity(intent);
        // Finishing takes the consent screen off the back stack, so Back from _FirstScreen does
        // not return to it.
        this.activity.finish();
    }
}
