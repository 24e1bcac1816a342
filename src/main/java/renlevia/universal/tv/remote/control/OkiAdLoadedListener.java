/*
 * Shows a loaded native content ad in an OKI activity: when the ad arrives, a fresh ad view is
 * inflated, filled through the activity, then swapped into its placeholder frame.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeContentAd;

import newuniversal.tv.lcd.remote.control.R;

 class OkiAdLoadedListener implements NativeContentAd.OnContentAdLoadedListener {

    final OKI okiActivity;


    OkiAdLoadedListener(OKI okiActivity) {
        this.okiActivity = okiActivity;
    }


    @Override
    public void onContentAdLoaded(NativeContentAd contentAd){
        FrameLayout frameLayout =
                (FrameLayout) okiActivity.findViewById(R.id.fl_adplaceholder_lg);


        NativeContentAdView adview = (NativeContentAdView) okiActivity.getLayoutInflater()
            .inflate(R.layout.native_adv_ad_content_lg, null);

        okiActivity.populateContentAd(contentAd, adview);
        // Clearing first leaves only the newest ad view in the placeholder.
        frameLayout.removeAllViews();
        frameLayout.addView(adview);

    }


}
