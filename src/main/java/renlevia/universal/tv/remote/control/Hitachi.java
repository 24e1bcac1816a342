/*
 * Replaces the trigger and back-press ad listeners with Hitachi-named helpers that hold this
 * activity, and empties requestNativeAd so no native ad is asked for. Each helper gets back in
 * through a final method that reloads its own ad: handleAdEvent for the trigger ad and
 * handleAdLoaded for the back-press ad.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

/**
 * Hitachi remote screen, written like the other flipper screens: the key pages of
 * R.layout.full_remote_viewflipper, each key sending its IR code through irSend. No file of the project holds
 * the IR codes of this brand, so its code table is empty and a key press sends nothing.
 * Nothing in the brand lists opens this screen (the Hitachi label opens HitachiTV_Models); its two ad
 * listeners are typed to it.
 * The screen itself is EmptyRemoteActivity; this class creates the helpers typed to it.
 */
public class Hitachi extends EmptyRemoteActivity {

    @Override
    AdListener triggerAdListener() {
        return new HitachiAdListener(this);
    }

    @Override
    AdListener backPressAdListener() {
        return new HitachiAdListener2(this);
    }

    /**
     * This screen requests no native ad.
     */
    @Override
    public void requestNativeAd(boolean installAd, boolean contentAd) {
    }

    /**
     * HitachiAdListener calls it when the trigger ad is closed.
     */
    final void handleAdEvent() {
        loadTriggerAd();
    }

    /**
     * HitachiAdListener2 calls it when the back-press ad is closed.
     */
    final void handleAdLoaded() {
        loadBackPressAd();
    }
}
