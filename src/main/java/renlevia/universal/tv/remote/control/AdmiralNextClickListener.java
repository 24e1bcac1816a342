/*
 * Each click moves host.viewFlipper to its next child, wrapping to the first after the last, so
 * host must set viewFlipper before any click arrives.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class AdmiralNextClickListener implements View.OnClickListener
{

    final Admiral host;

    AdmiralNextClickListener(Admiral host)
    {
        this.host = host;
    }

    @Override
    public void onClick(View v)
    {
        host.viewFlipper.showNext();
    }
}
