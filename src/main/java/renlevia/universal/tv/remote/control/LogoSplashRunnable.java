/*
 * When run, reads the current consent status into _LogoScreen's shared static field and logs it,
 * starts _FirstScreen, shows the splash interstitial only if it has already loaded, then finishes
 * the logo screen.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;
import android.util.Log;

class LogoSplashRunnable implements Runnable {
    final _LogoScreen logoScreen;

    LogoSplashRunnable(_LogoScreen lc) {
        logoScreen = lc;
    }

    @Override
    public void run() {
        _LogoScreen.consentStatus = _LogoScreen
                .consentInformation.getConsentStatus();
        Log.d("log_consentInfo_logo", String.valueOf(_LogoScreen.consentStatus));
        Intent i = new Intent(logoScreen, _FirstScreen.class);
        logoScreen.startActivity(i);
        // An interstitial that has not loaded yet is skipped, not waited for.
        if (logoScreen.splashInterstitial.isLoaded()) {
            logoScreen.splashInterstitial.show();
        }
        logoScreen.finish();
    }
}
