/*
 * Marks the app-start interstitial as loaded by writing a true flag to private shared preferences
 * when the ad listener reports a load.
 */
package renlevia.universal.tv.remote.control;

import android.content.Context;
import android.content.SharedPreferences;

class LogoScreenInterstitialListener extends com.google.android.gms.ads.AdListener {
    LogoScreenInterstitialListener(_LogoScreen logoScreen) {
        this.screen = logoScreen;
    }

    final _LogoScreen screen;

    @Override
    public void onAdLoaded() {
        // The file name and key differ in case, so readers must match both
        // exactly.
        SharedPreferences preferences = screen.getSharedPreferences(
                "interstitial_onAppStart_loaded", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("Interstitial_onAppStart_loaded", true);
        // apply updates the in-memory value at once and saves it to disk in the background,
        // returning no result.
        editor.apply();
    }
}
