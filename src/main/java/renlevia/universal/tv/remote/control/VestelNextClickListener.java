/*
 * Each click steps host.viewFlipper to its next child, wrapping after the last, so viewFlipper
 * must be set beforehand.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class VestelNextClickListener implements View.OnClickListener
{

    final VestelTV host;

    VestelNextClickListener(VestelTV host)
    {
        this.host = host;
    }

    @Override
    public void onClick(View v)
    {
        host.viewFlipper.showNext();
    }
}
