/*
 * Ad event listener for a KoganTV_42HVAA activity; its failed-load override is empty, so load
 * errors trigger nothing here.
 */
package renlevia.universal.tv.remote.control;

class KoganTvAdListener extends com.google.android.gms.ads.AdListener {
    final KoganTV_42HVAA activity;

    KoganTvAdListener(KoganTV_42HVAA activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
