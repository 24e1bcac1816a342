package renlevia.universal.tv.remote.control;

import android.content.SharedPreferences;

class LogoScreenInterstitialListener extends com.google.android.gms.ads.b_2 {
    LogoScreenInterstitialListener(_LogoScreen logoScreen) {
        this.screen = logoScreen;
    }

    final _LogoScreen screen;

    @Override
    public void e() {
        // Mode 0 is MODE_PRIVATE. The file name and key differ in case, so readers must match both
        // exactly.
        SharedPreferences preferences = screen.getSharedPreferences(
                "interstitial_onAppStart_loaded", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("Interstitial_onAppStart_loaded", true);
        editor.apply();
    }
}
