/*
 * Supplies EmptyRemoteActivity with the Kogan listener objects through its overridden factory
 * methods, each built with this activity so the listener can call back into it.
 * triggerClickListener is not overridden, so the inherited one handles the trigger button. Closing
 * the trigger ad comes back through onAdEvent, which requests the next one.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;

/**
 * Kogan 42HVAA remote screen, written like the other flipper screens: the key pages of
 * R.layout.full_remote_viewflipper, each key sending its IR code through irSend. No file of the project holds
 * the IR codes of this brand, so its code table is empty and a key press sends nothing.
 * The screen itself is EmptyRemoteActivity; this class creates the helpers typed to it.
 */
public class KoganTV_42HVAA extends EmptyRemoteActivity {

    @Override
    AdListener triggerAdListener() {
        return new KoganAdListener(this);
    }

    @Override
    View.OnClickListener flipListener() {
        return new KoganNextClickListener(this);
    }

    @Override
    void forAppInstallAd(AdLoader.Builder builder) {
        // The listener is registered on the caller's builder here instead of being returned, so
        // the builder is changed in place.
        builder.forAppInstallAd(new KoganInstallAdListener(this));
    }

    @Override
    void forContentAd(AdLoader.Builder builder) {
        builder.forContentAd(new KoganContentAdListener(this));
    }

    @Override
    AdListener nativeAdListener() {
        return new KoganTvAdListener(this);
    }

    @Override
    VideoController.VideoLifecycleCallbacks videoCallbacks() {
        return new ContentAdLoadedListener3(this);
    }

    /**
     * KoganAdListener calls it when the trigger ad is closed.
     */
    final void onAdEvent() {
        // Requesting a new trigger ad as soon as the old one closes leaves one loading for the
        // next showing.
        loadTriggerAd();
    }
}
