package renlevia.universal.tv.remote.control;

class ElektaAdListener2 extends com.google.android.gms.ads.b_2 {
    final Elekta elekta;
    ElektaAdListener2(Elekta elekta) {super(); this.elekta=elekta;}
    /**
     * Each call to a() asks elekta for another trigger ad.
     */
    @Override public void a() { elekta.loadTriggerAd(); }
}
