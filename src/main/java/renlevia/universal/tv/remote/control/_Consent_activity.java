/*
 * Shows the consent dialog layout, finds its personalized, non-personalized and premium buttons
 * and its privacy-policy text, and attaches a listener built with this activity to each one.
 * ConsentInformation and FirebaseAnalytics instances are fetched once in onCreate and kept in
 * package-private fields, while every choice is handled by the listeners rather than here.
 */
package renlevia.universal.tv.remote.control;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;

import newuniversal.tv.lcd.remote.control.R;

public class _Consent_activity extends Activity {

    ConsentInformation consentInformation;
    Button personalizedButton;
    Button nonPersonalizedButton;
    Button premiumButton;
    TextView privacyPolicyView;
    FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, or each lookup returns null and
        // the setOnClickListener calls below fail.
        setContentView(R.layout.consent_dialog);

        consentInformation = ConsentInformation.getInstance(this);
        analytics = FirebaseAnalytics.getInstance(this);
        personalizedButton = (Button) findViewById(R.id.personalized);
        nonPersonalizedButton = (Button) findViewById(R.id.non_personalized);
        premiumButton = (Button) findViewById(R.id.premium);

        personalizedButton.setOnClickListener(new ConsentPersonalizedClickListener(this));
        nonPersonalizedButton.setOnClickListener(new ConsentAcceptClickListener(this));
        premiumButton.setOnClickListener(new PremiumJoinListener(this));

        privacyPolicyView = (TextView)findViewById(R.id.privacy_policy_consent);
        privacyPolicyView.setOnClickListener(new PrivacyPolicyClickListener(this));
    }
}
