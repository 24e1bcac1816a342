/*
 * Shows a loaded native content ad: a detached ad view is inflated, filled by the activity with
 * the ad's assets, then placed as the frame's only child.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class ContentAdLoadListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final KolinTV activity;

    ContentAdLoadListener(KolinTV tv) {
        activity = tv;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        // The view is filled before it is attached, so it appears already complete.
        activity.populateContentAd(nativeContentAd, adView);
        // Removing old children keeps one ad visible after each reload.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }
}
