package renlevia.universal.tv.remote.control;

class ChallengerAdListener2 extends com.google.android.gms.ads.b_2 {
    final ChallengerTV tv;

    ChallengerAdListener2(ChallengerTV _tv) {
        this.tv = _tv;
    }

    @Override
    public void a() {
        this.tv.loadTriggerAd();
    }
}
