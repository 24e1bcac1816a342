/*
 * Video lifecycle callbacks that keep the BGH instance they were built with; the end-of-video
 * event only defers to the superclass.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks;

class BannerAdListener extends VideoLifecycleCallbacks {
    final BGH activity;

    BannerAdListener(BGH bgh) {
        this.activity = bgh;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
