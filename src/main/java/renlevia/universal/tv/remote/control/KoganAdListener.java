/*
 * Ad listener that hands control back to the KoganTV_42HVAA activity through its onAdEvent method
 * once an ad is closed.
 */
package renlevia.universal.tv.remote.control;

class KoganAdListener extends com.google.android.gms.ads.AdListener {

    final KoganTV_42HVAA activity;

    KoganAdListener(KoganTV_42HVAA koganTV_42HVAA) {
        super();
        activity = koganTV_42HVAA;
    }

    @Override
    public void onAdClosed() {
        activity.onAdEvent();
    }
}
