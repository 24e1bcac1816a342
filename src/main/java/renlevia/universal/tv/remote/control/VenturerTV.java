/*
 * Connects EmptyRemoteActivity to Venturer listeners, each new per call and holding this activity,
 * and adds one field of its own. It defines no populate bridge. A tap reaches showTriggerAd via
 * handleClick, and closing the trigger ad reaches loadTriggerAd via handleAdEvent.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;

/**
 * Venturer remote screen, written like the other flipper screens: the key pages of
 * R.layout.full_remote_viewflipper, each key sending its IR code through irSend. No file of the project holds
 * the IR codes of this brand, so its code table is empty and a key press sends nothing.
 * The screen itself is EmptyRemoteActivity; this class creates the helpers typed to it.
 */
public class VenturerTV extends EmptyRemoteActivity {

    /**
     * Null until flipListener runs; it then refers to the same object the inherited viewFlipper
     * held at that moment.
     */
    ViewFlipper flipper;

    @Override
    AdListener triggerAdListener() {
        return new VenturerAdListener(this);
    }

    @Override
    View.OnClickListener triggerClickListener() {
        return new VenturerClickListener(this);
    }

    @Override
    View.OnClickListener flipListener() {
        // Reassigned on every call, so it matches viewFlipper only as of the latest flipListener
        // call, not later changes.
        flipper = viewFlipper;
        return new VenturerNextClickListener(this);
    }

    @Override
    void forAppInstallAd(AdLoader.Builder builder) {
        builder.forAppInstallAd(new VenturerAppInstallAdListener(this));
    }

    @Override
    void forContentAd(AdLoader.Builder builder) {
        builder.forContentAd(new ContentAdLoadedListener4(this));
    }

    @Override
    AdListener nativeAdListener() {
        return new VenturerAdListener2(this);
    }

    @Override
    VideoController.VideoLifecycleCallbacks videoCallbacks() {
        return new VenturerAdLoadedListener(this);
    }

    /**
     * VenturerAdListener calls it when the trigger ad is closed.
     */
    final void handleAdEvent() {
        loadTriggerAd();
    }

    /**
     * VenturerClickListener calls it when the trigger button is tapped.
     */
    final void handleClick() {
        showTriggerAd();
    }
}
