/*
 * Click handler bound to a RemoteControlFragment89 that moves that fragment's ViewFlipper forward
 * by one child whenever the clicked view fires.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperThreeNextListener implements View.OnClickListener {
    final RemoteControlFragment89 fragment;

    FlipperThreeNextListener(RemoteControlFragment89 remoteControlFragment89) {
        this.fragment = remoteControlFragment89;
    }

    @Override
    public void onClick(View view) {
        this.fragment.viewFlipper.showNext();
    }
}
