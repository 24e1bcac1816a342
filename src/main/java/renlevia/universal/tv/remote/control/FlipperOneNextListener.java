/*
 * Click handler bound to a RemoteControlFragment88 that moves that fragment's ViewFlipper forward
 * by one child whenever the clicked view fires.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperOneNextListener implements View.OnClickListener {
    final RemoteControlFragment88 fragment;

    FlipperOneNextListener(RemoteControlFragment88 remoteControlFragment88) {
        this.fragment = remoteControlFragment88;
    }

    @Override
    public void onClick(View view) {
        this.fragment.viewFlipper.showNext();
    }
}
