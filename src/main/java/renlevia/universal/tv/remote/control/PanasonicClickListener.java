/*
 * Routes every click on its view to host.showTriggerAd(), whichever view was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class PanasonicClickListener implements View.OnClickListener
{

    final Panasonic_TV host;

    PanasonicClickListener(Panasonic_TV host)
    {
        this.host = host;
    }

    @Override
    public void onClick(View v)
    {
        host.showTriggerAd();
    }
}
