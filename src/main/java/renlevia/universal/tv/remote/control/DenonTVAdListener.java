package renlevia.universal.tv.remote.control;

/**
 * Relays callback onAdClosed() to the DenonTV host's loadInterstitialAd and keeps no state of its own.
 */
class DenonTVAdListener extends com.google.android.gms.ads.AdListener {
    final DenonTV this$0;
    
    DenonTVAdListener(final DenonTV this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onAdClosed() {
        this.this$0.loadInterstitialAd();
    }
}
