/*
 * Advances the host's viewFlipper on each click; with three children, a click on the third shows
 * the first again.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteControlFragment7NextClickListener implements View.OnClickListener {
    final RemoteControlFragment7 host;

    RemoteControlFragment7NextClickListener(RemoteControlFragment7 host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.viewFlipper.showNext();
    }

}
