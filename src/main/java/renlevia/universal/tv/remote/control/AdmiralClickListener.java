/*
 * Turns each click on the view it is attached to into a call to host.showTriggerAd(); which view
 * was clicked is never checked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class AdmiralClickListener implements View.OnClickListener
{

    final Admiral host;

    AdmiralClickListener(Admiral host)
    {
        this.host = host;
    }

    @Override
    public void onClick(View v)
    {
        host.showTriggerAd();
    }
}
