/*
 * Ad listener bound to a SamsungTV activity; a failed ad load is ignored and nothing is done.
 */
package renlevia.universal.tv.remote.control;

class SamsungTvAdListener extends com.google.android.gms.ads.AdListener {

    final SamsungTV activity;

    SamsungTvAdListener(SamsungTV samsungTV) {
        this.activity=samsungTV;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

}
