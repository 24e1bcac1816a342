/*
 * Wires EmptyRemoteActivity to Sanyo listeners: every factory hook returns a new listener holding
 * this activity, or registers one on the builder passed in. The listeners call back through the
 * two static bridges and through reload and onInterstitialClosed. This gives the trigger-ad order:
 * a tap calls showTriggerAd, and closing that ad calls loadTriggerAd. The class keeps no state of
 * its own.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * Sanyo remote screen, written like the other flipper screens: the key pages of
 * R.layout.full_remote_viewflipper, each key sending its IR code through irSend. No file of the project holds
 * the IR codes of this brand, so its code table is empty and a key press sends nothing.
 * The screen itself is EmptyRemoteActivity; this class creates the helpers typed to it.
 */
public class Sanyo extends EmptyRemoteActivity {

    @Override
    AdListener triggerAdListener() {
        return new SanyoAdListener(this);
    }

    @Override
    View.OnClickListener triggerClickListener() {
        return new ReloadClickListener(this);
    }

    @Override
    View.OnClickListener flipListener() {
        return new ShowNextClickListener10(this);
    }

    @Override
    void forAppInstallAd(AdLoader.Builder builder) {
        builder.forAppInstallAd(new SanyoNativeAdListener(this));
    }

    @Override
    void forContentAd(AdLoader.Builder builder) {
        builder.forContentAd(new SanyoContentAdLoadListener(this));
    }

    @Override
    AdListener nativeAdListener() {
        return new SanyoAdListener3(this);
    }

    @Override
    VideoController.VideoLifecycleCallbacks videoCallbacks() {
        return new SanyoAdListener2(this);
    }

    /**
     * Static bridges to the populate methods, in the form the ad listeners call them.
     */
    static void access$1300(Sanyo activity, com.google.android.gms.ads.formats.NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        // Forwards both arguments unchanged to the instance method of the activity it is given.
        activity.populateAppInstallAd(ad, adView);
    }
    /**
     * This is a static overload of the inherited populateContentAd, told apart by its leading
     * Sanyo parameter, so the two-argument call inside goes to the instance method rather than
     * back here.
     */
    static void populateContentAd(Sanyo activity, com.google.android.gms.ads.formats.NativeContentAd ad, NativeContentAdView adView) {
        activity.populateContentAd(ad, adView);
    }

    /**
     * SanyoAdListener calls it when the trigger ad is closed.
     */
    final void onInterstitialClosed() {
        loadTriggerAd();
    }

    /**
     * ReloadClickListener calls it when the trigger button is tapped.
     */
    final void reload() {
        showTriggerAd();
    }
}
