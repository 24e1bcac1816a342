/*
 * Click handler that advances the viewFlipper field of the host VivaxTV to its next child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class VivaxClickListener implements View.OnClickListener
{

    final VivaxTV VHost;

    VivaxClickListener(VivaxTV vivaxTV)
    {
        VHost = vivaxTV;
    }

    @Override
    public void onClick(View view)
    {
        // Reads the field at click time, so the host must have set viewFlipper before the first
        // click.
        VHost.viewFlipper.showNext();
    }
}
