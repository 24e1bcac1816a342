/*
 * Ad listener for a Nikai instance that ignores load failures, with no retry and no fallback.
 */
package renlevia.universal.tv.remote.control;

class NikaiAdListener2 extends com.google.android.gms.ads.AdListener {
    final Nikai nikai;

    NikaiAdListener2(Nikai nikai) {
        this.nikai = nikai;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
