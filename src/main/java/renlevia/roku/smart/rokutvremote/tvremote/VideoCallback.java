/*
 * Video lifecycle callbacks for an ad on the apps list screen; at the end of a video only the base
 * behaviour runs.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import com.google.android.gms.ads.VideoController;

class VideoCallback extends VideoController.VideoLifecycleCallbacks {
    final AppsListRoku appsList;

    VideoCallback(AppsListRoku appsList) {
        this.appsList = appsList;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
