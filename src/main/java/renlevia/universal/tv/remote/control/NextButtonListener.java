/*
 * A click listener that moves the host screen's view flipper to its next child on every click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class NextButtonListener implements View.OnClickListener
{
    final RemoteFlipperScreen host;

    NextButtonListener(RemoteFlipperScreen host)
    {
        this.host = host;
    }

    public void onClick(View view)
    {
        host.viewFlipper.showNext();
    }
}
