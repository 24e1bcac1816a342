/*
 * Fills the hooks of EmptyRemoteActivity with Acer-typed listeners. The base calls these hooks
 * while building the screen in onCreate and while requesting native ads. The layout, IR sending
 * and ad objects all live in the base; this class only adds the two callbacks its listeners use.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;

/**
 * Acer remote screen, written like the other flipper screens: the key pages of
 * R.layout.full_remote_viewflipper, each key sending its IR code through irSend. No file of the project holds
 * the IR codes of this brand, so its code table is empty and a key press sends nothing.
 * The screen itself is EmptyRemoteActivity; this class creates the helpers typed to it.
 */
public class Acer extends EmptyRemoteActivity {

    @Override
    AdListener triggerAdListener() {
        // Attached to the trigger interstitial in onCreate, after the first load has started.
        return new AcerAdListener(this);
    }

    @Override
    View.OnClickListener triggerClickListener() {
        return new AcerClickListener(this);
    }

    @Override
    View.OnClickListener flipListener() {
        return new AcerFlipNextListener(this);
    }

    @Override
    void forAppInstallAd(AdLoader.Builder builder) {
        // Added to the native ad loader only when requestNativeAd asks for app-install ads.
        builder.forAppInstallAd(new NativeAppInstallAdListener5(this));
    }

    @Override
    void forContentAd(AdLoader.Builder builder) {
        builder.forContentAd(new NativeAdLoadedListener4(this));
    }

    @Override
    AdListener nativeAdListener() {
        return new AcerAdListener2(this);
    }

    @Override
    VideoController.VideoLifecycleCallbacks videoCallbacks() {
        // Set on the ad's video controller each time populateAppInstallAd fills an app-install ad.
        return new AdClosedListenerAdapter(this);
    }

    /**
     * AcerAdListener calls it when the trigger ad is closed.
     */
    final void onAdClosed() {
        // Starts a new load right away, so the next trigger tap has an ad; until the load
        // finishes, showTriggerAd does nothing.
        loadTriggerAd();
    }

    /**
     * AcerClickListener calls it when the trigger button is tapped.
     */
    final void handleClick() {
        // Shows the ad only if a load has finished; a tap that comes earlier is dropped, not
        // queued.
        showTriggerAd();
    }
}
