/*
 * On each click, moves the held RemoteControlFragment66's flipper to its next child, wrapping from
 * the last back to the first; the field is read at click time.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperFiveClickListener implements View.OnClickListener {

    private final RemoteControlFragment66 flipperScreenFive;

    FlipperFiveClickListener(RemoteControlFragment66 flipperScreenFive) {
        this.flipperScreenFive = flipperScreenFive;
    }

    @Override
    public void onClick(View view) {
        flipperScreenFive.flipper.showNext();
    }
}
