/*
 * Gives EmptyRemoteActivity the Admiral-typed listeners its hooks ask for. onCreate uses the
 * trigger and page listeners, and requestNativeAd uses the native ad ones. The screen's layout, IR
 * keys and ad objects stay in the base.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;

/**
 * Admiral remote screen, written like the other flipper screens: the key pages of
 * R.layout.full_remote_viewflipper, each key sending its IR code through irSend. No file of the project holds
 * the IR codes of this brand, so its code table is empty and a key press sends nothing.
 * The screen itself is EmptyRemoteActivity; this class creates the helpers typed to it.
 */
public class Admiral extends EmptyRemoteActivity {

    @Override
    AdListener triggerAdListener() {
        // This listener calls back into handleAdCallback, so closing the trigger ad loads the next
        // one.
        return new AdmiralAdListener(this);
    }

    @Override
    View.OnClickListener triggerClickListener() {
        return new AdmiralClickListener(this);
    }

    @Override
    View.OnClickListener flipListener() {
        // Replaces the base flip listener that advances the page container.
        return new AdmiralNextClickListener(this);
    }

    @Override
    void forAppInstallAd(AdLoader.Builder builder) {
        builder.forAppInstallAd(new AdmiralAppInstallListener(this));
    }

    @Override
    void forContentAd(AdLoader.Builder builder) {
        builder.forContentAd(new AdmiralContentListener(this));
    }

    @Override
    AdListener nativeAdListener() {
        return new AdmiralAdListener3(this);
    }

    @Override
    VideoController.VideoLifecycleCallbacks videoCallbacks() {
        // Video callbacks come from AdmiralAdListener2 and go on every app-install ad that
        // populateAppInstallAd fills.
        return new AdmiralAdListener2(this);
    }

    /**
     * AdmiralAdListener calls it when the trigger ad is closed.
     */
    final void handleAdCallback() {
        // Reloads at once, because a shown interstitial needs a new load before showTriggerAd can
        // show anything again.
        loadTriggerAd();
    }
}
