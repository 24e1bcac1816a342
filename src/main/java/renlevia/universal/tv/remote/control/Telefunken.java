/*
 * Connects EmptyRemoteActivity to Telefunken listeners. Every factory hook yields a fresh
 * listener, or registers one on the builder it receives, and each holds this activity. Calls come
 * back through access$1300 and access$1400 for the two native ad formats. For the trigger ad they
 * come back through handleClick and handleAdEvent, which run showTriggerAd on a tap and
 * loadTriggerAd once the ad closes.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * Telefunken remote screen, written like the other flipper screens: the key pages of
 * R.layout.full_remote_viewflipper, each key sending its IR code through irSend. No file of the project holds
 * the IR codes of this brand, so its code table is empty and a key press sends nothing.
 * The screen itself is EmptyRemoteActivity; this class creates the helpers typed to it.
 */
public class Telefunken extends EmptyRemoteActivity {

    @Override
    AdListener triggerAdListener() {
        return new TelefunkenAdListener(this);
    }

    @Override
    View.OnClickListener triggerClickListener() {
        return new TelefunkenActionClickListener(this);
    }

    @Override
    View.OnClickListener flipListener() {
        return new TelefunkenNextClickListener(this);
    }

    @Override
    void forAppInstallAd(AdLoader.Builder builder) {
        // The app-install and content listeners are attached to the caller's builder, so they take
        // effect only in loaders built from it afterwards.
        builder.forAppInstallAd(new AdLoadedListener2(this));
    }

    @Override
    void forContentAd(AdLoader.Builder builder) {
        builder.forContentAd(new NativeAdLoadListener(this));
    }

    @Override
    AdListener nativeAdListener() {
        // AdCallbackAdapter fills the native-ad slot, while TelefunkenAdListener fills the trigger
        // slot, so the two kinds of ad events are handled by separate classes.
        return new AdCallbackAdapter(this);
    }

    @Override
    VideoController.VideoLifecycleCallbacks videoCallbacks() {
        return new TelefunkenAdAdapter(this);
    }

    /**
     * Static bridges to the populate methods, in the form the ad listeners call them.
     */
    static void access$1300(Telefunken activity, NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        // Static, so each caller passes the target Telefunken explicitly; both bridges forward
        // their arguments unchanged.
        activity.populateAppInstallAd(ad, adView);
    }
    static void access$1400(Telefunken activity, com.google.android.gms.ads.formats.NativeContentAd ad, NativeContentAdView adView) {
        activity.populateContentAd(ad, adView);
    }

    /**
     * TelefunkenAdListener calls it when the trigger ad is closed.
     */
    final void handleAdEvent() {
        loadTriggerAd();
    }

    /**
     * TelefunkenActionClickListener calls it when the trigger button is tapped.
     */
    final void handleClick() {
        showTriggerAd();
    }
}
