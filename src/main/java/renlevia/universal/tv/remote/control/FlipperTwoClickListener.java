/*
 * On each click, moves the held RemoteFragment22's viewFlipper to its next child, wrapping from
 * the last back to the first; the field is read at click time.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperTwoClickListener implements View.OnClickListener {

    private final RemoteFragment22 flipperScreenTwo;

    FlipperTwoClickListener(RemoteFragment22 flipperScreenTwo) {
        this.flipperScreenTwo = flipperScreenTwo;
    }

    @Override
    public void onClick(View view) {
        flipperScreenTwo.viewFlipper.showNext();
    }
}
