/*
 * Each click on the view this listener is attached to moves RemoteFragment27's view flipper on to
 * its next child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipNextClickListener2 implements View.OnClickListener {
    final RemoteFragment27 fragment;

    FlipNextClickListener2(RemoteFragment27 remoteFragment27) {
        this.fragment = remoteFragment27;
    }

    @Override
    public void onClick(View v) {
        this.fragment.viewFlipper.showNext();
    }
}
