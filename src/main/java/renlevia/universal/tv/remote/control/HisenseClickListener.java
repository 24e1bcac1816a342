/*
 * Sends every click on its view to host.showTriggerAd(); the clicked view itself is ignored.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class HisenseClickListener implements View.OnClickListener
{

    final Hisense host;

    HisenseClickListener(Hisense host)
    {
        this.host = host;
    }

    @Override
    public void onClick(View v)
    {
        host.showTriggerAd();
    }
}
