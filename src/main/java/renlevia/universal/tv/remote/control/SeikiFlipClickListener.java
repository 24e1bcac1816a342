/*
 * Moves the held SeikiTV screen's viewFlipper to its next child on each click of the attached
 * view.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SeikiFlipClickListener implements View.OnClickListener {
    private final SeikiTV seikiTv;

    SeikiFlipClickListener(SeikiTV seikiTv) {
        this.seikiTv = seikiTv;
    }

    @Override
    public void onClick(View v) {
        seikiTv.viewFlipper.showNext ();
    }
}
