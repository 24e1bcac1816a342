package renlevia.universal.tv.remote.control;

/**
 * Keeps the BGH that created it. The override below leaves code unused.
 */
class SingerAdCallback extends com.google.android.gms.ads.b_2 {
    final BGH bghOwner;

    SingerAdCallback(BGH owner) {
        super();
        bghOwner = owner;
    }

    @Override
    public void a(int code) {
    }
}
