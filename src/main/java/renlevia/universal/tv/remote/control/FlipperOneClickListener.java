/*
 * On each click, moves the held RemoteControlFragment64's viewFlipper to its next child, wrapping
 * from the last back to the first; the field is read at click time.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperOneClickListener implements View.OnClickListener {

    private final RemoteControlFragment64 flipperScreenOne;

    FlipperOneClickListener(RemoteControlFragment64 flipperScreenOne) {
        this.flipperScreenOne = flipperScreenOne;
    }

    @Override
    public void onClick(View view) {
        flipperScreenOne.viewFlipper.showNext();
    }
}
