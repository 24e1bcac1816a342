/*
 * Click listener that advances the viewFlipper held by the given RemoteControlFragment92 to its
 * next page, changing nothing else.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperPageTwoNextListener implements View.OnClickListener {
    final RemoteControlFragment92 remoteControlFragment92;

    FlipperPageTwoNextListener(RemoteControlFragment92 remoteControlFragment92) {
        this.remoteControlFragment92 = remoteControlFragment92;
    }

    @Override
    public void onClick(View v) {
        remoteControlFragment92.viewFlipper.showNext();
    }
}
