/*
 * Click listener that advances a fragment's view flipper to its next child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener19 implements View.OnClickListener {
    final RemoteControlFragment83 fragment;

    FlipperNextClickListener19(RemoteControlFragment83 remoteControlFragment83) {
        this.fragment = remoteControlFragment83;
    }

    @Override
    public void onClick(View view) {
        // The flipper is read from the fragment on every click, so it must be set first.
        this.fragment.viewFlipper.showNext();
    }
}
