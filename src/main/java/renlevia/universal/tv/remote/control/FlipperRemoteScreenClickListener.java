/*
 * Click handler that moves the viewFlipper of its RemoteTabThreeFragment to the next child,
 * whichever view sent the click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperRemoteScreenClickListener implements View.OnClickListener {
    final RemoteTabThreeFragment screen;

    FlipperRemoteScreenClickListener(RemoteTabThreeFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        this.screen.viewFlipper.showNext();
    }
}
