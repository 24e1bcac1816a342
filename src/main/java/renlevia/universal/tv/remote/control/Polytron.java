/*
 * Supplies EmptyRemoteActivity with the Polytron-typed helpers it asks for: the click, flip,
 * trigger-ad and native-ad listeners and the video callbacks. Each one is built around this
 * activity so it can call back into it. PolytronAdListener ends the trigger-ad cycle through
 * onTriggerAdClosed, which starts the next load.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

/**
 * Polytron remote screen, written like the other flipper screens: the key pages of
 * R.layout.full_remote_viewflipper, each key sending its IR code through irSend. No file of the project holds
 * the IR codes of this brand, so its code table is empty and a key press sends nothing.
 * The screen itself is EmptyRemoteActivity; this class creates the helpers typed to it.
 */
public class Polytron extends EmptyRemoteActivity {

    @Override
    AdListener triggerAdListener() {
        return new PolytronAdListener(this);
    }

    @Override
    View.OnClickListener triggerClickListener() {
        return new PolytronClickListener(this);
    }

    @Override
    View.OnClickListener flipListener() {
        return new PolytronFlipNextListener(this);
    }

    @Override
    void forAppInstallAd(AdLoader.Builder builder) {
        // Registers AppInstallAdLoadedListener4, given this activity, to receive the app install
        // ads this builder loads.
        builder.forAppInstallAd(new AppInstallAdLoadedListener4(this));
    }

    @Override
    void forContentAd(AdLoader.Builder builder) {
        builder.forContentAd(new ContentAdHolderListener(this));
    }

    @Override
    AdListener nativeAdListener() {
        return new PolytronAdListener3(this);
    }

    @Override
    VideoController.VideoLifecycleCallbacks videoCallbacks() {
        return new PolytronAdListener2(this);
    }

    /**
     * Static bridges to the populate methods, in the form the ad listeners call them.
     */
    static void populateAppInstallAd(Polytron activity, com.google.android.gms.ads.formats.NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        // The static form takes the activity as an explicit argument and forwards to the
        // two-argument instance method.
        activity.populateAppInstallAd(ad, adView);
    }

    /**
     * PolytronAdListener calls it when the trigger ad is closed.
     */
    final void onTriggerAdClosed() {
        // Starts a new trigger ad load through the inherited loadTriggerAd, so another ad is
        // requested as soon as the shown one closes.
        loadTriggerAd();
    }
}
