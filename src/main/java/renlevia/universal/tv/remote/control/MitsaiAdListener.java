/*
 * Ad listener whose only override calls loadTriggerAd on the held MitsaiTV whenever its ad is
 * closed.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class MitsaiAdListener extends AdListener {
    final MitsaiTV tv;

    MitsaiAdListener(MitsaiTV tv2) {
        this.tv = tv2;
    }

    @Override
    public void onAdClosed() {
        this.tv.loadTriggerAd();
    }
}
