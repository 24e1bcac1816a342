/*
 * Click listener that moves the given RemoteControlFragment67's viewFlipper to its next child each
 * time the attached view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextListener4 implements View.OnClickListener {
    final RemoteControlFragment67 screen;

    FlipperNextListener4(RemoteControlFragment67 screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.viewFlipper.showNext();
    }
}
