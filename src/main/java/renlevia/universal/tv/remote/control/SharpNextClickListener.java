/*
 * Each click moves host.viewFlipper on one child, wrapping after the last; viewFlipper must
 * already be assigned.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SharpNextClickListener implements View.OnClickListener
{

    final SHARP_TV host;

    SharpNextClickListener(SHARP_TV host)
    {
        this.host = host;
    }

    @Override
    public void onClick(View v)
    {
        host.viewFlipper.showNext();
    }
}
