/*
 * Click handler for the consent screen's privacy policy link. It first logs an analytics event,
 * with content type and item id both set to PrivacyPolicy, through the activity's analytics field.
 * Then it opens the policy web address with an ACTION_VIEW intent.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final _Consent_activity activity;

    PrivacyPolicyClickListener(_Consent_activity activity_context) {

        activity = activity_context;
    }

    @Override
    public void onClick(View view) {

        Bundle params = new Bundle
                ();
        params.putString
                ("content_type", "PrivacyPolicy");
        params.putString("item_id", "PrivacyPolicy");

        // The event is logged before the intent is started, so the tap is recorded before this
        // screen hands off to the viewer.
        activity.analytics.logEvent("join_group", params);

        Uri uri = Uri.parse("http://www.tvremote-app.example/privacy-policy/");

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        activity.startActivity(intent);

    }
}
