package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.g_2;

import newuniversal.tv.lcd.remote.control.R;

 class OkiAdLoadedListener implements g_2.a_2 {

    final OKI okiActivity;


    OkiAdLoadedListener(OKI okiActivity) {
        this.okiActivity = okiActivity;
    }


    @Override
    public void a(g_2 contentAd){
        FrameLayout frameLayout =
                (FrameLayout) okiActivity.findViewById(R.id.fl_adplaceholder_lg);


        NativeContentAdView adview = (NativeContentAdView) okiActivity.getLayoutInflater()
            .inflate(R.layout.native_adv_ad_content_lg, null);

        okiActivity.populateContentAd(contentAd, adview);
        frameLayout.removeAllViews();
        frameLayout.addView(adview);

    }


}
