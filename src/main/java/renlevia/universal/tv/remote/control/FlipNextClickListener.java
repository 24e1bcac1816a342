/*
 * Each click shows the next child of the fragment's viewFlipper, and ViewFlipper wraps from the
 * last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipNextClickListener
        implements View.OnClickListener {
    final RemoteControlFragment24 fragment;

    FlipNextClickListener(RemoteControlFragment24 remoteControlFragment24) {
        fragment = remoteControlFragment24;
    }

    @Override
    public void onClick(View view) {
        fragment.viewFlipper.showNext();
    }
}
