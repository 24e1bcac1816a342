/*
 * Supplies EmptyRemoteActivity with the LG listener objects through its overridden factory
 * methods, each built with this activity so the listener can call back into it. Unlike a screen
 * that keeps the inherited trigger click handler, it overrides that handler with
 * LgTvClickListener. A tap on the trigger button then reaches handleButtonClick and showTriggerAd.
 * Closing the trigger ad reaches handleAdEvent and loadTriggerAd, so a new ad is requested after
 * each one is dismissed.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

/**
 * LG remote screen, written like the other flipper screens: the key pages of
 * R.layout.full_remote_viewflipper, each key sending its IR code through irSend. No file of the project holds
 * the IR codes of this brand, so its code table is empty and a key press sends nothing.
 * The screen itself is EmptyRemoteActivity; this class creates the helpers typed to it.
 */
public class LG_TV extends EmptyRemoteActivity {

    @Override
    AdListener triggerAdListener() {
        return new LgAdListener(this);
    }

    @Override
    View.OnClickListener triggerClickListener() {
        // This override is what routes trigger taps to handleButtonClick; without it the inherited
        // listener would be used.
        return new LgTvClickListener(this);
    }

    @Override
    View.OnClickListener flipListener() {
        return new LgNextClickListener(this);
    }

    @Override
    void forAppInstallAd(AdLoader.Builder builder) {
        builder.forAppInstallAd(new LgNativeAdListener(this));
    }

    @Override
    void forContentAd(AdLoader.Builder builder) {
        builder.forContentAd(new AdPlaceholderListener(this));
    }

    @Override
    AdListener nativeAdListener() {
        return new LgTvAdListener2(this);
    }

    @Override
    VideoController.VideoLifecycleCallbacks videoCallbacks() {
        return new LgTvAdListener(this);
    }

    /**
     * Static bridges to the populate methods, in the form the ad listeners call them.
     */
    static void populateNativeAd(LG_TV activity, com.google.android.gms.ads.formats.NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        // All the work is in the inherited populateAppInstallAd; the static form lets a listener
        // holding just an LG_TV reference fill the ad view.
        activity.populateAppInstallAd(ad, adView);
    }

    /**
     * LgAdListener calls it when the trigger ad is closed.
     */
    final void handleAdEvent() {
        loadTriggerAd();
    }

    /**
     * LgTvClickListener calls it when the trigger button is tapped.
     */
    final void handleButtonClick() {
        // Tapping shows the ad already loaded; the next one is requested only when this one is
        // closed, through handleAdEvent.
        showTriggerAd();
    }
}
