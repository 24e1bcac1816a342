package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class FirstScreenAdListener2 extends AdListener {
    final _FirstScreen screen;

    FirstScreenAdListener2(_FirstScreen screen2) {
        super();
        this.screen = screen2;
    }

    // Falls back to another ad when this one fails to load
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // This runs on every failure, whatever the error code.
        screen.loadNativeAllPricesAd();
    }
}
