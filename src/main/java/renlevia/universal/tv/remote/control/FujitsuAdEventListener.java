package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.VideoController;

class FujitsuAdEventListener extends VideoController.VideoLifecycleCallbacks {
    final FujitsuTV host;

    FujitsuAdEventListener(FujitsuTV host)
    {
        this.host = host;
    }

    /**
     * Adds nothing to the superclass onVideoEnd(); host is only stored.
     */
    @Override
    public void onVideoEnd()
    {
        super.onVideoEnd();
    }
}
