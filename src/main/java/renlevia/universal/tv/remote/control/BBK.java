/*
 * Hands EmptyRemoteActivity the BBK-typed listeners for the trigger ad, the page button and the
 * native ad request. It also adds static bridges that let those listeners fill ad views through
 * the base's populate methods. Screen setup, IR sending and ad loading all stay in the base.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * BBK remote screen, written like the other flipper screens: the key pages of
 * R.layout.full_remote_viewflipper, each key sending its IR code through irSend. No file of the project holds
 * the IR codes of this brand, so its code table is empty and a key press sends nothing.
 * The screen itself is EmptyRemoteActivity; this class creates the helpers typed to it.
 */
public class BBK extends EmptyRemoteActivity {

    @Override
    AdListener triggerAdListener() {
        // Attached after the first trigger load; it calls refreshAd, so every close starts a new
        // load.
        return new AdRefreshListener(this);
    }

    @Override
    View.OnClickListener triggerClickListener() {
        return new BbkClickListener(this);
    }

    @Override
    View.OnClickListener flipListener() {
        return new BbkNextListener(this);
    }

    @Override
    void forAppInstallAd(AdLoader.Builder builder) {
        // This listener fills the app-install ad view through the static bridge below.
        builder.forAppInstallAd(new BbkNativeAdListener(this));
    }

    @Override
    void forContentAd(AdLoader.Builder builder) {
        builder.forContentAd(new BbkContentAdListener(this));
    }

    @Override
    AdListener nativeAdListener() {
        return new BbkAdFailListener(this);
    }

    @Override
    VideoController.VideoLifecycleCallbacks videoCallbacks() {
        // populateAppInstallAd sets these on the ad's video controller before the views are
        // filled.
        return new BbkAdCallback(this);
    }

    /**
     * Static bridges to the populate methods, in the form the ad listeners call them.
     */
    static void access$1300(BBK activity, com.google.android.gms.ads.formats.NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        // Passes straight through to the base method and adds no checks of its own.
        activity.populateAppInstallAd(ad, adView);
    }
    /**
     * Static and taking the screen as its first argument, so it overloads the two-argument
     * instance method instead of hiding it, and the call inside resolves to the instance version.
     */
    static void populateContentAd(BBK activity, com.google.android.gms.ads.formats.NativeContentAd ad, NativeContentAdView adView) {
        activity.populateContentAd(ad, adView);
    }

    /**
     * AdRefreshListener calls it when the trigger ad is closed.
     */
    final void refreshAd() {
        // A shown interstitial cannot be shown again, so a new request goes out as soon as the ad
        // closes.
        loadTriggerAd();
    }

    /**
     * BbkClickListener calls it when the trigger button is tapped.
     */
    final void handleButtonClick() {
        // Does nothing while the trigger ad is still loading or failed to load.
        showTriggerAd();
    }
}
