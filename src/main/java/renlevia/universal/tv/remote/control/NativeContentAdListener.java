/*
 * When a native content ad finishes loading, inflates native_adv_ad_content_lg, hands the ad and
 * view to SamsungTV.access$1400, and swaps the view into the activity's fl_adplaceholder_lg frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeContentAdListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final SamsungTV activity;

    NativeContentAdListener(SamsungTV samsungTV) {
        activity = samsungTV;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder_lg);
        // With a null parent, the root layout attributes from XML are dropped; the frame applies
        // its own when added.
        NativeContentAdView contentAdView = (NativeContentAdView) activity.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        SamsungTV.access$1400(activity, nativeContentAd, contentAdView);
        // Clearing first leaves only the newest ad view in the placeholder.
        frameLayout.removeAllViews();
        frameLayout.addView(contentAdView);
    }
}
