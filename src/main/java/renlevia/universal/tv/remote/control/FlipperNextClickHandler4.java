/*
 * Steps RemoteFragment13's viewFlipper to its next child on every click, wrapping back to the
 * first after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickHandler4
        implements View.OnClickListener {
    final RemoteFragment13 fragment;

    FlipperNextClickHandler4(RemoteFragment13 remoteFragment13) {
        fragment = remoteFragment13;
    }

    @Override
    public void onClick(View view) {
        fragment.viewFlipper.showNext();
    }
}
