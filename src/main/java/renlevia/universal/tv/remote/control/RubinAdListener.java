package renlevia.universal.tv.remote.control;

class RubinAdListener extends com.google.android.gms.ads.AdListener {

  final Rubin rubin;

  RubinAdListener(Rubin rubin) {
    super();
    this.rubin = rubin;
  }

  @Override
  public void onAdClosed() {
    // Each time onAdClosed() fires, Rubin loads its trigger interstitial again.
    rubin.loadTriggerInterstitial();
  }
}
