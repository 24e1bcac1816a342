/*
 * Ad listener holding a Panasonic_TV instance; failed ad loads arrive here and are ignored.
 */
package renlevia.universal.tv.remote.control;

class FailedAdListener extends com.google.android.gms.ads.AdListener {
    final Panasonic_TV panasonic_tv;

    FailedAdListener(Panasonic_TV description) {
        this.panasonic_tv = description;
    }

    @Override
    public void onAdFailedToLoad(int i) {}
}
