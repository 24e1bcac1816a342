package renlevia.universal.tv.remote.control;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import newuniversal.tv.lcd.remote.control.R;

class NativeAdLoadedListener4 implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
    /**
     * The {@link Acer} activity that contains this listener.
     */
    final Acer activity;

    /**
     * Constructor
     *
     * @param activity that contains this listener.
     */
    NativeAdLoadedListener4(Acer activity) {
        this.activity = activity;
    }

    /**
     * Called when the native ad is loaded.
     */
    @Override
    public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {
        FrameLayout frameLayout = (FrameLayout) this.activity.findViewById(R.id.fl_adplaceholder_lg);
           // Inflated with no parent, so the root layout params in the XML are ignored.
           NativeContentAdView adView = (NativeContentAdView) this.activity.getLayoutInflater()
                .inflate(R.layout.native_adv_ad_content_lg, null);
        this.activity.populateContentAd(nativeContentAd, adView);
        // Clears any earlier ad first so the placeholder holds only this one.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
