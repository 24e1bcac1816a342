/*
 * Ad listener for a Singer screen; a failed ad load is ignored, so nothing retries.
 */
package renlevia.universal.tv.remote.control;

class SingerAdListener2 extends com.google.android.gms.ads.AdListener {
    final Singer singer;

    SingerAdListener2(Singer owner) {
        super();
        singer = owner;
    }

    @Override
    public void onAdFailedToLoad(int code) {
    }
}
