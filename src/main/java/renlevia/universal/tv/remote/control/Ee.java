package renlevia.universal.tv.remote.control;

class ElektaAdListener2 extends com.google.android.gms.ads.AdListener {
    final Elekta elekta;
    ElektaAdListener2(Elekta elekta) {super(); this.elekta=elekta;}
    /**
     * Each call to onAdClosed() asks elekta for another trigger ad.
     */
    @Override public void onAdClosed() { elekta.loadTriggerAd(); }
}
