/*
 * Native content ad callback for a Vizio screen: it inflates the content ad layout, lets the
 * activity fill it from the loaded ad, then swaps it into the screen's ad placeholder.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeContentAdLoadedListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final Vizio activity;

    NativeContentAdLoadedListener(Vizio vizio) {
        activity = vizio;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd ad) {
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);

        // Clear any previous content ad and add the new ad
        activity.populateContentAdView(ad, adView);
        // Removing first keeps the placeholder holding only the newest ad, so repeated loads
        // replace rather than stack views.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
