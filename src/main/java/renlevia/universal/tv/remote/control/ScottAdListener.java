/*
 * Passes an ad's close event on to the ScottTV activity by calling its onAdEvent.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class ScottAdListener extends AdListener {
    final ScottTV scott;

    ScottAdListener(ScottTV scottTV) {
        this.scott = scottTV;
    }

    @Override
    public void onAdClosed() {
        this.scott.onAdEvent();
    }
}
