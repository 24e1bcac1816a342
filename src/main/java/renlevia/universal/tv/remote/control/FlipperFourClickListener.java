/*
 * On each click, moves the held RemoteFragment23's viewFlipper to its next child, wrapping from
 * the last back to the first; the field is read at click time.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperFourClickListener implements View.OnClickListener {

    private final RemoteFragment23 flipperScreenFour;

    FlipperFourClickListener(RemoteFragment23 flipperScreenFour) {
        this.flipperScreenFour = flipperScreenFour;
    }

    @Override
    public void onClick(View view) {
        flipperScreenFour.viewFlipper.showNext();
    }
}
