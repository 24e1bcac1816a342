/*
 * Moves the owning RemoteControlFragment34's ViewFlipper on to its next child each time the bound
 * view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SecondFlipperNextClickListener2 implements View.OnClickListener {
    final RemoteControlFragment34 owner;

    SecondFlipperNextClickListener2(RemoteControlFragment34 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.viewFlipper.showNext();
    }
}
