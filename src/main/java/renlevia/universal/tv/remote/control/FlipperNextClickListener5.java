/*
 * Any tap shows the next child of the RemoteFragment11 host's viewFlipper, wrapping around after
 * the last child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener5 implements View.OnClickListener {
    final RemoteFragment11 host;
    FlipperNextClickListener5(RemoteFragment11 fragment)
    {
        host=fragment;

    }
    @Override
    public void onClick(View view) {
        host.viewFlipper.showNext();

    }
}
