/*
 * Click listener that advances the viewFlipper held by the given RemoteControlFragment93 to its
 * next page, changing nothing else.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperPageThreeNextListener implements View.OnClickListener {
    final RemoteControlFragment93 remoteControlFragment93;

    FlipperPageThreeNextListener(RemoteControlFragment93 remoteControlFragment93) {
        this.remoteControlFragment93 = remoteControlFragment93;
    }

    @Override
    public void onClick(View v) {
        remoteControlFragment93.viewFlipper.showNext();
    }
}
