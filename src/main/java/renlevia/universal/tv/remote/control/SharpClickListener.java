/*
 * Each click on its view becomes a call to host.showTriggerAd(); which view was clicked is not
 * checked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SharpClickListener implements View.OnClickListener
{

    final SHARP_TV host;

    SharpClickListener(SHARP_TV host)
    {
        this.host = host;
    }

    @Override
    public void onClick(View v)
    {
        host.showTriggerAd();
    }
}
