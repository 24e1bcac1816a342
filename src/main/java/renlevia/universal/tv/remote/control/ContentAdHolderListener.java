package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class ContentAdHolderListener implements com.google.android.gms.ads.formats.g_2.a_2 {
    final Polytron polytron;

    ContentAdHolderListener(Polytron polytron) {
        this.polytron = polytron;
    }

    /**
     * Same flow as the KolinTV listener. The view is filled while unattached, then replaces
     * whatever the placeholder held.
     */
    @Override
    public void a(com.google.android.gms.ads.formats.g_2 nativeContentAd) {
        FrameLayout frameLayout = (FrameLayout) polytron.findViewById(R.id.fl_adplaceholder_lg);
        NativeContentAdView adView = (NativeContentAdView) polytron.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        polytron.populateContentAd(nativeContentAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }

}
