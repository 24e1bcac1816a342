/*
 * Any tap advances the RemoteControlFragment21 host's viewFlipper to its next child, wrapping
 * after the last child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteControlFragment21FlipperListener implements View.OnClickListener {
    final RemoteControlFragment21 host;
    RemoteControlFragment21FlipperListener(RemoteControlFragment21 fragment)
    {
        host=fragment;

    }
    @Override
    public void onClick(View view) {

        host.viewFlipper.showNext();
    }
}
