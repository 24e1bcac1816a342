/*
 * Records the user's choice of personalized ads with one click: it logs a join_group analytics
 * event, stores PERSONALIZED as the consent status, and moves from the consent activity to
 * _FirstScreen.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.ads.consent.ConsentStatus;

class ConsentPersonalizedClickListener implements View.OnClickListener {
    final _Consent_activity consentActivity;

    ConsentPersonalizedClickListener(_Consent_activity consentActivity) {
        this.consentActivity = consentActivity;
    }

    @Override
    public void onClick(View view) {

        Bundle params = new Bundle();
        params.putString("content_type", "Personalized");
        params.putString("item_id", "Personalized");
        consentActivity.analytics.logEvent("join_group", params);

        consentActivity.consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED);
        Intent intent = new Intent(consentActivity, _FirstScreen.class);
        consentActivity.startActivity(intent);
        // Finishing the consent activity removes it from the back stack, so back from _FirstScreen
        // does not return here.
        consentActivity.finish();
    }
}
