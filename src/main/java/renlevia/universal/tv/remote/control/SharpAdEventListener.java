package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.VideoController;

class SharpAdEventListener extends VideoController.VideoLifecycleCallbacks
{
    final SHARP_TV host;

    SharpAdEventListener(SHARP_TV host)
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
