/*
 * Gives the EmptyRemoteActivity screen its Samsung helpers. Each factory override either returns a
 * new listener that holds this activity or registers one on the builder it is given. Those
 * listeners reach back in through access$1400 and handleControlClick. No state lives here, and no
 * method of this class calls loadTriggerAd.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * Samsung remote screen, written like the other flipper screens: the key pages of
 * R.layout.full_remote_viewflipper, each key sending its IR code through irSend. No file of the project holds
 * the IR codes of this brand, so its code table is empty and a key press sends nothing.
 * The screen itself is EmptyRemoteActivity; this class creates the helpers typed to it.
 */
public class SamsungTV extends EmptyRemoteActivity {

    @Override
    AdListener triggerAdListener() {
        return new SamsungAdListener2(this);
    }

    @Override
    View.OnClickListener triggerClickListener() {
        return new SamsungClickListener(this);
    }

    @Override
    View.OnClickListener flipListener() {
        return new SamsungNextClickListener(this);
    }

    @Override
    void forAppInstallAd(AdLoader.Builder builder) {
        // Registers the listener on the caller's builder instead of returning it, so it takes
        // effect only in an AdLoader later built from that builder.
        builder.forAppInstallAd(new SamsungInstallAdListener(this));
    }

    @Override
    void forContentAd(AdLoader.Builder builder) {
        builder.forContentAd(new NativeContentAdListener(this));
    }

    @Override
    AdListener nativeAdListener() {
        return new SamsungTvAdListener(this);
    }

    @Override
    VideoController.VideoLifecycleCallbacks videoCallbacks() {
        return new SamsungAdListener(this);
    }

    /**
     * Static bridges to the populate methods, in the form the ad listeners call them.
     */
    static void access$1400(SamsungTV activity, com.google.android.gms.ads.formats.NativeContentAd ad, NativeContentAdView adView) {
        // Both arguments pass through unchanged; the static form takes the target activity as its
        // first argument.
        activity.populateContentAd(ad, adView);
    }

    /**
     * SamsungClickListener calls it when the trigger button is tapped.
     */
    final void handleControlClick() {
        // Adds no checks of its own, so what happens when no ad is ready is decided entirely by
        // showTriggerAd.
        showTriggerAd();
    }
}
