/*
 * Ad listener that keeps a BekoTV owner and ignores load failures; its other callbacks keep the
 * AdListener defaults.
 */
package renlevia.universal.tv.remote.control;

class BekoAdListener2 extends com.google.android.gms.ads.AdListener {
    final BekoTV owner;

    BekoAdListener2(BekoTV bekoTV) {
        owner = bekoTV;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
