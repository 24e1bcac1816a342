package renlevia.universal.tv.remote.control;

/**
 * Hands the onAdClosed() callback back to the owner.
 */
class ChallengerAdListener5 extends com.google.android.gms.ads.AdListener {
    final ChallengerSTB owner;

    ChallengerAdListener5(ChallengerSTB challengerSTB) {
        this.owner = challengerSTB;
    }

    @Override
    public void onAdClosed() {
        // Asks the owner to build and load another ad request.
        this.owner.loadTriggerInterstitial();
    }
}
