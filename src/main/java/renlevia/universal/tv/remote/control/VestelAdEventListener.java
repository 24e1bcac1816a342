package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.VideoController;

class VestelAdEventListener extends VideoController.VideoLifecycleCallbacks
{
    final VestelTV host;

    VestelAdEventListener(VestelTV host)
    {
        this.host = host;
    }
    /**
     * Runs only the superclass onVideoEnd(); host is stored but not read.
     */
    @Override
    public void onVideoEnd()
    {
        super.onVideoEnd();
    }
}
