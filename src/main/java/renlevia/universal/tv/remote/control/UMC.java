/*
 * Connects EmptyRemoteActivity to UMC listeners, one new instance per hook, each holding this
 * activity. App-install ads are filled through the instance method populateAppInstallAdView, and
 * no content-ad bridge is defined. A tap reaches showTriggerAd via handleActionClick, and closing
 * the trigger ad reaches loadTriggerAd via onAdEvent.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

/**
 * UMC remote screen, written like the other flipper screens: the key pages of
 * R.layout.full_remote_viewflipper, each key sending its IR code through irSend. No file of the project holds
 * the IR codes of this brand, so its code table is empty and a key press sends nothing.
 * The screen itself is EmptyRemoteActivity; this class creates the helpers typed to it.
 */
public class UMC extends EmptyRemoteActivity {

    @Override
    AdListener triggerAdListener() {
        return new UmcAdListener(this);
    }

    @Override
    View.OnClickListener triggerClickListener() {
        return new ActionClickListener(this);
    }

    @Override
    View.OnClickListener flipListener() {
        return new UmcFlipperNextClickListener(this);
    }

    @Override
    void forAppInstallAd(AdLoader.Builder builder) {
        // Registered on the caller's builder; only loaders built from it afterwards use this
        // listener.
        builder.forAppInstallAd(new NativeAdLoadedListener(this));
    }

    @Override
    void forContentAd(AdLoader.Builder builder) {
        builder.forContentAd(new NativeContentAdListener4(this));
    }

    @Override
    AdListener nativeAdListener() {
        // InterstitialAdCloseListener4 fills the native-ad slot here, while UmcAdListener fills
        // the trigger slot.
        return new InterstitialAdCloseListener4(this);
    }

    @Override
    VideoController.VideoLifecycleCallbacks videoCallbacks() {
        return new UmcAdListener2(this);
    }

    /**
     * The name the app-install ad listener calls.
     */
    void populateAppInstallAdView(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        // An instance method, so the caller needs a UMC reference; the arguments pass unchanged to
        // the inherited populateAppInstallAd.
        populateAppInstallAd(ad, adView);
    }

    /**
     * UmcAdListener calls it when the trigger ad is closed.
     */
    final void onAdEvent() {
        loadTriggerAd();
    }

    /**
     * ActionClickListener calls it when the trigger button is tapped.
     */
    final void handleActionClick() {
        showTriggerAd();
    }
}
