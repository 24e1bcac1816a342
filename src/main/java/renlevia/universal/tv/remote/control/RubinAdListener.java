package renlevia.universal.tv.remote.control;

class RubinAdListener extends com.google.android.gms.ads.b_2 {

  final Rubin rubin;

  RubinAdListener(Rubin rubin) {
    super();
    this.rubin = rubin;
  }

  @Override
  public void a() {
    // Each time a() fires, Rubin loads its trigger interstitial again.
    rubin.loadTriggerInterstitial();
  }
}
