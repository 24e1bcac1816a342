/*
 * Each click moves host.viewFlipper one child forward, wrapping after the last, so viewFlipper
 * must already be set.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class HisenseNextClickListener implements View.OnClickListener
{

    final Hisense host;

    HisenseNextClickListener(Hisense host)
    {
        this.host = host;
    }

    @Override
    public void onClick(View v)
    {
        host.viewFlipper.showNext();
    }
}
