/*
 * Ad listener holding a MicromaxTV reference; its empty override ignores load failures.
 */
package renlevia.universal.tv.remote.control;

class TvAdListener extends com.google.android.gms.ads.AdListener {

    final MicromaxTV tv;

    TvAdListener(MicromaxTV tv) {
        this.tv = tv;

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
