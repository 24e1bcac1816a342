/*
 * Ad listener that passes each ad-closed callback on to onAdEvent of its Toshiba2011_12 instance.
 */
package renlevia.universal.tv.remote.control;

class Toshiba2011AdClosedListener extends com.google.android.gms.ads.AdListener {

    final Toshiba2011_12 toshiba;

    Toshiba2011AdClosedListener(Toshiba2011_12 toshiba) {
        this.toshiba = toshiba;
    }

    @Override
    public void onAdClosed() {
        toshiba.onAdEvent();
    }
}
