/*
 * On each click, moves the held RemoteControlFragment65's viewFlipper to its next child, wrapping
 * from the last back to the first; the field is read at click time.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperThreeClickListener implements View.OnClickListener {

    private final RemoteControlFragment65 flipperScreenThree;

    FlipperThreeClickListener(RemoteControlFragment65 flipperScreenThree) {
        this.flipperScreenThree = flipperScreenThree;
    }

    @Override
    public void onClick(View view) {
        flipperScreenThree.viewFlipper.showNext();
    }
}
