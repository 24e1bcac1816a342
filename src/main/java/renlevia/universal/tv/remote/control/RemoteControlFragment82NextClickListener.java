/*
 * Each click steps host.viewFlipper to its next child, wrapping from last to first, so host must
 * assign viewFlipper before any click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteControlFragment82NextClickListener implements View.OnClickListener
{

    final RemoteControlFragment82 host;

    RemoteControlFragment82NextClickListener(RemoteControlFragment82 host)
    {
        this.host = host;
    }

    @Override
    public void onClick(View v)
    {
        host.viewFlipper.showNext();
    }
}
