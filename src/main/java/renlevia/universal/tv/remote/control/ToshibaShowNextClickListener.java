/*
 * A click advances the Toshiba2011_12 screen's ViewFlipper by one child, wrapping back to the
 * first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ToshibaShowNextClickListener implements View.OnClickListener {
    final Toshiba2011_12 toshiba;

    ToshibaShowNextClickListener(Toshiba2011_12 toshiba) {
        this.toshiba = toshiba;
    }

    @Override
    public void onClick(View v) {
        toshiba.viewFlipper.showNext();
    }
}
