/*
 * Ad listener bound to a VenturerTV screen; a failed load is ignored, and every other event keeps
 * the base behavior.
 */
package renlevia.universal.tv.remote.control;

class VenturerAdListener2 extends com.google.android.gms.ads.AdListener {

    private final VenturerTV venturerTv;

    VenturerAdListener2(VenturerTV venturerTv) {
        this.venturerTv = venturerTv;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
