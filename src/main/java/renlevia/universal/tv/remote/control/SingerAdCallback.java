/*
 * Ad listener held by a BGH screen; a failed load is ignored, so no retry or fallback runs.
 */
package renlevia.universal.tv.remote.control;

class SingerAdCallback extends com.google.android.gms.ads.AdListener {
    final BGH bghOwner;

    SingerAdCallback(BGH owner) {
        super();
        bghOwner = owner;
    }

    @Override
    public void onAdFailedToLoad(int code) {
    }
}
