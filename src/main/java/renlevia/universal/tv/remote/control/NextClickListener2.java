/*
 * A click listener that moves the host page's view flipper to its next child each time the view is
 * clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class NextClickListener2 implements View.OnClickListener
{
    final RemoteFlipperPage flipperHost;

    NextClickListener2(RemoteFlipperPage flipperHost) {
        this.flipperHost = flipperHost;
    }

    public void onClick(View view)
    {
        flipperHost.viewFlipper.showNext();
    }
}
