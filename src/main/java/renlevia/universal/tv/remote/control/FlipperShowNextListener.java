/*
 * Moves the ViewFlipper of the RemoteControlFragment27 it was built with to its next child on each
 * click; the flipper field is read at click time.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperShowNextListener implements View.OnClickListener {
    final RemoteControlFragment27 fragment;

    FlipperShowNextListener(RemoteControlFragment27 remoteControlFragment27) {
        this.fragment = remoteControlFragment27;
    }

    @Override
    public void onClick(View v) {
        this.fragment.viewFlipper.showNext();
    }
}
