/*
 * Click listener that moves the owner fragment's viewFlipper to its next child on each click,
 * wrapping back to the first child after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextListener implements View.OnClickListener {
    final RemoteControlFragment18 owner;

    FlipperNextListener(RemoteControlFragment18 remoteControlFragment18) {
        owner = remoteControlFragment18;
    }

    @Override
    public void onClick(View v) {
        owner.viewFlipper.showNext();
    }
}
