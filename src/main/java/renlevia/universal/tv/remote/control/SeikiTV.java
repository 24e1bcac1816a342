/*
 * Supplies EmptyRemoteActivity with Seiki listeners, one new instance per hook call, each holding
 * this activity. Only app-install ads get a bridge here (access$1300); no content-ad bridge is
 * defined. The trigger ad is reloaded through loadAd when it closes, and no method of this class
 * calls showTriggerAd.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

/**
 * Seiki remote screen, written like the other flipper screens: the key pages of
 * R.layout.full_remote_viewflipper, each key sending its IR code through irSend. No file of the project holds
 * the IR codes of this brand, so its code table is empty and a key press sends nothing.
 * The screen itself is EmptyRemoteActivity; this class creates the helpers typed to it.
 */
public class SeikiTV extends EmptyRemoteActivity {

    @Override
    AdListener triggerAdListener() {
        return new SeikiAdListener(this);
    }

    @Override
    View.OnClickListener triggerClickListener() {
        return new SeikiClickListener(this);
    }

    @Override
    View.OnClickListener flipListener() {
        return new SeikiFlipClickListener(this);
    }

    @Override
    void forAppInstallAd(AdLoader.Builder builder) {
        builder.forAppInstallAd(new SeikiNativeAdListener(this));
    }

    @Override
    void forContentAd(AdLoader.Builder builder) {
        // Registered on the builder passed in and not returned, so the builder's owner decides
        // when loading happens.
        builder.forContentAd(new SeikiTvAdLoadedListener(this));
    }

    @Override
    AdListener nativeAdListener() {
        return new SeikiTvAdListener(this);
    }

    @Override
    VideoController.VideoLifecycleCallbacks videoCallbacks() {
        return new SeikiAdListener2(this);
    }

    /**
     * Static bridges to the populate methods, in the form the ad listeners call them.
     */
    static void access$1300(SeikiTV activity, com.google.android.gms.ads.formats.NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        // Passes the ad and its view straight to the instance method of the activity given.
        activity.populateAppInstallAd(ad, adView);
    }

    /**
     * SeikiAdListener calls it when the trigger ad is closed.
     */
    final void loadAd() {
        // Pure delegation to the inherited loadTriggerAd, with no checks added here.
        loadTriggerAd();
    }
}
