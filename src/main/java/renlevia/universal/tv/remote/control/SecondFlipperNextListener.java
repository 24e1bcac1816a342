/*
 * Moves the RemoteControlFragment17's view flipper to its next page on each click, wrapping after
 * the last; viewFlipper must be set first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SecondFlipperNextListener implements View.OnClickListener {

    final RemoteControlFragment17 screen1;

    SecondFlipperNextListener(RemoteControlFragment17 viewFlipperTV1) {

        this.screen1 = viewFlipperTV1;
    }

    @Override
    public void onClick(View v) {
        this.screen1.viewFlipper.showNext();
    }
}
