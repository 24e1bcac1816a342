/*
 * Overrides onVideoEnd() only to call the superclass version; the ISymphony host is stored but
 * never read.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.VideoController;

class SymphonyAdEventListener extends VideoController.VideoLifecycleCallbacks
{
    final ISymphony host;

    SymphonyAdEventListener(ISymphony host)
    {
        this.host = host;
    }

    @Override
    public void onVideoEnd()
    {
        super.onVideoEnd();
    }
}
