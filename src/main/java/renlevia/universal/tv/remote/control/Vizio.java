/*
 * Connects EmptyRemoteActivity to Vizio listeners, each new per call and holding this activity. It
 * is the one screen here that overrides backPressAdListener, and it leaves triggerClickListener to
 * the base class. There are two reload paths: closing the trigger ad runs loadTriggerAd via
 * handleAdEvent, and closing the back-press ad runs loadBackPressAd via loadInterstitial.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;

/**
 * Vizio remote screen, written like the other flipper screens: the key pages of
 * R.layout.full_remote_viewflipper, each key sending its IR code through irSend. No file of the project holds
 * the IR codes of this brand, so its code table is empty and a key press sends nothing.
 * The screen itself is EmptyRemoteActivity; this class creates the helpers typed to it.
 */
public class Vizio extends EmptyRemoteActivity {

    @Override
    AdListener triggerAdListener() {
        return new VizioAdListener(this);
    }

    @Override
    View.OnClickListener flipListener() {
        return new VizioFlipperClickListener(this);
    }

    @Override
    AdListener backPressAdListener() {
        // A separate class from the trigger listener, so each ad's close reloads only that ad.
        return new VizioAdListener2(this);
    }

    @Override
    void forAppInstallAd(AdLoader.Builder builder) {
        // Both native listeners are registered on the builder passed in; no populate bridge is
        // defined here.
        builder.forAppInstallAd(new VizioNativeAppInstallAdListener(this));
    }

    @Override
    void forContentAd(AdLoader.Builder builder) {
        builder.forContentAd(new NativeContentAdLoadedListener(this));
    }

    @Override
    AdListener nativeAdListener() {
        return new VizioAdListener4(this);
    }

    @Override
    VideoController.VideoLifecycleCallbacks videoCallbacks() {
        return new VizioAdListener3(this);
    }

    /**
     * VizioAdListener calls it when the trigger ad is closed.
     */
    final void handleAdEvent() {
        loadTriggerAd();
    }

    /**
     * VizioAdListener2 calls it when the back-press ad is closed.
     */
    final void loadInterstitial() {
        loadBackPressAd();
    }
}
