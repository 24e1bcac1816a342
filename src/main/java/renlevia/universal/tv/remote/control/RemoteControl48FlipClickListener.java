/*
 * Click listener that shows the next child of the held RemoteControlFragment48's viewFlipper on
 * each click; the clicked view is not read.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteControl48FlipClickListener implements View.OnClickListener {

    final RemoteControlFragment48 fragment;

    RemoteControl48FlipClickListener(RemoteControlFragment48 remote) {
        this.fragment = remote;
    }

    public void onClick(View v) {
        this.fragment.viewFlipper.showNext();
    }
}
