package renlevia.universal.tv.remote.control;

/**
 * Holds the ChallengerTV activity; its a() only defers to the superclass.
 */
class ChallengerAdListener3 extends com.google.android.gms.ads.l.a_2 {
    final ChallengerTV challengerTv;

    ChallengerAdListener3(ChallengerTV challengerTV) {
        this.challengerTv = challengerTV;
    }

    @Override
    public void a() {
        super.a();
    }
}
