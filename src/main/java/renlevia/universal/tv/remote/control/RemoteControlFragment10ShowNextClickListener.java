/*
 * A click advances RemoteControlFragment10's ViewFlipper to the next child view, returning to the
 * first after the last one.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteControlFragment10ShowNextClickListener implements View.OnClickListener {
    final RemoteControlFragment10 fragment;

    RemoteControlFragment10ShowNextClickListener(RemoteControlFragment10 remotecontrolfragment10) {
        this.fragment = remotecontrolfragment10;
    }

    @Override
    public void onClick(View v) {
        this.fragment.viewFlipper.showNext();
    }
}
