/*
 * Click listener that advances the host fragment's viewFlipper to its next child, reading that
 * field at click time.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener15 implements View.OnClickListener {
    final RemoteControlFragment60 host;

    FlipperNextClickListener15(RemoteControlFragment60 fragment) {
        host = fragment;
    }

    @Override
    public void onClick(View view) {
        host.viewFlipper.showNext();
    }
}
