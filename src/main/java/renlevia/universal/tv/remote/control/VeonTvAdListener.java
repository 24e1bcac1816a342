/*
 * Ad listener that, whenever an ad is closed, calls loadTriggerAd on its VeonTV parent.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class VeonTvAdListener extends AdListener {
    final VeonTV veonTv;

    VeonTvAdListener(VeonTV parent) {
        this.veonTv = parent;
    }

    @Override
    public void onAdClosed() {
        veonTv.loadTriggerAd();
    }


}
