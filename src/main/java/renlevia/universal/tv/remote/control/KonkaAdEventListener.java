package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.VideoController;

class KonkaAdEventListener extends VideoController.VideoLifecycleCallbacks
{
    final KonkaTV host;

    KonkaAdEventListener(KonkaTV host)
    {
        this.host = host;
    }
    /**
     * Runs only the superclass onVideoEnd(); host is kept but not read.
     */
    @Override
    public void onVideoEnd()
    {
    super.onVideoEnd();
    }
}
