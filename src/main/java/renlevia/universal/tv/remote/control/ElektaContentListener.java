/*
 * Shows a freshly loaded native content ad in the Elekta activity. It inflates the content-ad
 * layout, passes it to the activity to fill from the ad, and then makes it the only child of the
 * ad placeholder.
 */
package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class ElektaContentListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    final Elekta elekta;

    ElektaContentListener(Elekta elekta) {
        this.elekta = elekta;
    }

    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd ad) {
        FrameLayout frameLayout = (FrameLayout) this.elekta.findViewById(R.id.fl_adplaceholder_lg);
        // The view is inflated with no parent and stays detached until populateContentAd has bound
        // the ad to it.
        NativeContentAdView nativeCA = (NativeContentAdView) this.elekta.getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
        this.elekta.populateContentAd(ad, nativeCA);
        // The slot is emptied first, so each new ad replaces the previous view.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeCA);
    }
}
