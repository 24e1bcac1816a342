/*
 * Handles the result of a consent-info request by storing the status in the shared static
 * _LogoScreen.consentStatus. After 2500 ms it then posts LaunchFirstScreenTask for PERSONALIZED or
 * NON_PERSONALIZED, or ConsentLauncher for UNKNOWN. On failure it posts ConsentStartRunnable, with
 * the status forced to NON_PERSONALIZED.
 */
package renlevia.universal.tv.remote.control;

import android.os.Handler;
import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

class ConsentListener implements ConsentInfoUpdateListener {
    final _LogoScreen outerScreen;

    ConsentListener(_LogoScreen screen) {
        this.outerScreen = screen;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        _LogoScreen.consentStatus = consentStatus;
        Log.d("log_pa_npa_value", _LogoScreen.consentStatus.toString());

        if (_LogoScreen.consentStatus == ConsentStatus.PERSONALIZED
                || _LogoScreen.consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // new Handler() binds to the calling thread's Looper, so this callback must arrive on
            // a thread that has one.
            new Handler().postDelayed(new LaunchFirstScreenTask(this), 2500);
        }
        if(_LogoScreen.consentStatus == ConsentStatus.UNKNOWN){
            new Handler().postDelayed(new ConsentLauncher(this), 2500);
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        _LogoScreen.consentStatus = ConsentStatus.NON_PERSONALIZED;
        Log.d("log_failedupdateConsent", errorDescription);
        new Handler().postDelayed(new ConsentStartRunnable(this), 2500);
    }
}
