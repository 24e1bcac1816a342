/*
 * Moves the ViewFlipper of the RemoteControlFragment28 it was built with to its next child on each
 * click; the flipper field is read at click time.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperShowNextHandler implements View.OnClickListener {
    final RemoteControlFragment28 fragment;

    FlipperShowNextHandler(RemoteControlFragment28 remoteControlFragment28) {
        this.fragment = remoteControlFragment28;
    }

    @Override
    public void onClick(View v) {
        this.fragment.viewFlipper.showNext();
    }
}
