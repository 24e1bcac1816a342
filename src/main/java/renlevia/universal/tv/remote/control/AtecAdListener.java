package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class AtecAdListener extends AdListener {
    final AtecTV atec;

    AtecAdListener(AtecTV atecTV){
        this.atec = atecTV;
    }

    @Override
    public void onAdClosed() {
        // Every onAdClosed() callback makes the Atec screen load another ad.
        atec.loadTriggerAd();
    }
}
