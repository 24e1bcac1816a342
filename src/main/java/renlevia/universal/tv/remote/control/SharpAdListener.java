/*
 * Each closing of an AdMob ad makes SHARP_TV run loadTriggerAd, and no other ad event is handled.
 */
package renlevia.universal.tv.remote.control;

class SharpAdListener extends com.google.android.gms.ads.AdListener {
    final SHARP_TV sharpTv;

   SharpAdListener(SHARP_TV sharpTv) {
        this.sharpTv = sharpTv;
    }

    @Override
    public void onAdClosed() {
       this.sharpTv.loadTriggerAd();
    }
}
