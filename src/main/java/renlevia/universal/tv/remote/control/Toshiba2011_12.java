/*
 * Connects EmptyRemoteActivity to Toshiba 2011-12 listeners, each new per call and holding this
 * activity. It does not override triggerClickListener, so the trigger button keeps the base
 * class's listener, and no method here calls showTriggerAd. Closing the trigger ad reaches
 * loadTriggerAd through onAdEvent, and native ads are filled through the two static bridges.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * Toshiba 2011-12 remote screen, written like the other flipper screens: the key pages of
 * R.layout.full_remote_viewflipper, each key sending its IR code through irSend. No file of the project holds
 * the IR codes of this brand, so its code table is empty and a key press sends nothing.
 * The screen itself is EmptyRemoteActivity; this class creates the helpers typed to it.
 */
public class Toshiba2011_12 extends EmptyRemoteActivity {

    @Override
    AdListener triggerAdListener() {
        return new Toshiba2011AdClosedListener(this);
    }

    @Override
    View.OnClickListener flipListener() {
        return new ToshibaShowNextClickListener(this);
    }

    @Override
    void forAppInstallAd(AdLoader.Builder builder) {
        // Both native listeners are added to the builder passed in rather than returned.
        builder.forAppInstallAd(new ToshibaAppInstallListener(this));
    }

    @Override
    void forContentAd(AdLoader.Builder builder) {
        builder.forContentAd(new ToshibaNativeAdListener(this));
    }

    @Override
    AdListener nativeAdListener() {
        // nativeAdListener and triggerAdListener return different classes, so native-ad events and
        // trigger-ad events are handled apart.
        return new ToshibaAdListener2(this);
    }

    @Override
    VideoController.VideoLifecycleCallbacks videoCallbacks() {
        return new Toshiba2011AdCallback(this);
    }

    /**
     * Static bridges to the populate methods, in the form the ad listeners call them.
     */
    static void access$1300(Toshiba2011_12 activity, com.google.android.gms.ads.formats.NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        // Arguments go unchanged to the inherited populate method of the activity given.
        activity.populateAppInstallAd(ad, adView);
    }
    static void access$1400(Toshiba2011_12 activity, com.google.android.gms.ads.formats.NativeContentAd ad, NativeContentAdView adView) {
        activity.populateContentAd(ad, adView);
    }

    /**
     * Toshiba2011AdClosedListener calls it when the trigger ad is closed.
     */
    final void onAdEvent() {
        loadTriggerAd();
    }
}
