/*
 * Ad listener that calls loadTriggerAd on the held Nikai object each time its ad is closed.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class NikaiAdListener extends AdListener {
    final Nikai nikai;

    NikaiAdListener(Nikai nikai) {
        super();
        this.nikai = nikai;
    }

    @Override
    public void onAdClosed() {
        this.nikai.loadTriggerAd();
    }
}
