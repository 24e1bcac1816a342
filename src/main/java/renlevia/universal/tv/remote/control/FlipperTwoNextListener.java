/*
 * Click handler bound to a RemoteFragment29 that moves that fragment's ViewFlipper forward one
 * child whenever the clicked view fires.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperTwoNextListener implements View.OnClickListener {
    final RemoteFragment29 fragment;

    FlipperTwoNextListener(RemoteFragment29 remoteFragment29) {
        this.fragment = remoteFragment29;
    }

    @Override
    public void onClick(View view) {
        this.fragment.viewFlipper.showNext();
    }
}
