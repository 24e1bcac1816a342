/*
 * Connects EmptyRemoteActivity to Scott listeners, each built around this activity. Unlike most
 * screens here, it leaves videoCallbacks to the base class. It also bridges the two ad formats
 * differently: content ads go through the static populateContentAdView and app-install ads through
 * the instance method populateInstallAd. A tap reaches showTriggerAd through handleClick, and
 * closing the trigger ad reaches loadTriggerAd through onAdEvent.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * Scott remote screen, written like the other flipper screens: the key pages of
 * R.layout.full_remote_viewflipper, each key sending its IR code through irSend. No file of the project holds
 * the IR codes of this brand, so its code table is empty and a key press sends nothing.
 * The screen itself is EmptyRemoteActivity; this class creates the helpers typed to it.
 */
public class ScottTV extends EmptyRemoteActivity {

    @Override
    AdListener triggerAdListener() {
        return new ScottAdListener(this);
    }

    @Override
    View.OnClickListener triggerClickListener() {
        return new ScottTvClickListener(this);
    }

    @Override
    View.OnClickListener flipListener() {
        return new ScottTvFlipperClickListener(this);
    }

    @Override
    void forAppInstallAd(AdLoader.Builder builder) {
        // Added to the caller's builder, not returned; like forContentAd, it affects only loaders
        // built from that builder afterwards.
        builder.forAppInstallAd(new NativeAdLoadedListener2(this));
    }

    @Override
    void forContentAd(AdLoader.Builder builder) {
        builder.forContentAd(new ScottNativeAdListener(this));
    }

    @Override
    AdListener nativeAdListener() {
        return new ScottAdListener2(this);
    }

    /**
     * Static bridges to the populate methods, in the form the ad listeners call them.
     */
    static void populateContentAdView(ScottTV activity, com.google.android.gms.ads.formats.NativeContentAd ad, NativeContentAdView adView) {
        // The ad and its view are passed through unchanged to the activity given as the first
        // argument.
        activity.populateContentAd(ad, adView);
    }

    /**
     * The name the app-install ad listener calls.
     */
    void populateInstallAd(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        // Called on a ScottTV reference rather than statically; it only forwards to the inherited
        // populateAppInstallAd.
        populateAppInstallAd(ad, adView);
    }

    /**
     * ScottAdListener calls it when the trigger ad is closed.
     */
    final void onAdEvent() {
        loadTriggerAd();
    }

    /**
     * ScottTvClickListener calls it when the trigger button is tapped.
     */
    final void handleClick() {
        showTriggerAd();
    }
}
