package renlevia.universal.tv.remote.control;

/**
 * Relays callback a() to the DenonTV host's loadInterstitialAd and keeps no state of its own.
 */
class DenonTVAdListener extends com.google.android.gms.ads.b_2 {
    final DenonTV this$0;
    
    DenonTVAdListener(final DenonTV this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void a() {
        this.this$0.loadInterstitialAd();
    }
}
