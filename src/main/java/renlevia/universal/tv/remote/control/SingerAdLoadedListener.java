/*
 * Places each native content ad loaded for a Singer activity into its placeholder frame: a new ad
 * view is inflated, populated by the activity, then made the frame's only child.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeContentAd;

import newuniversal.tv.lcd.remote.control.R;

 class SingerAdLoadedListener implements NativeContentAd.OnContentAdLoadedListener {

    final Singer singerActivity;

    SingerAdLoadedListener(Singer singerActivity) {
        this.singerActivity = singerActivity;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {

        FrameLayout frameLayout =
                (FrameLayout) singerActivity.findViewById(R.id.fl_adplaceholder_lg);

        NativeContentAdView adview = (NativeContentAdView) singerActivity.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);

        // The view is filled before being attached, so it never shows unpopulated.
        singerActivity.populateContentAd(contentAd, adview);


        frameLayout.removeAllViews();
        frameLayout.addView(adview);


    }
}
