/*
 * Click listener holding an IrRemoteFragment6 that, on every click, advances that fragment's
 * viewFlipper to its next child view.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextListener6 implements View.OnClickListener {

    final IrRemoteFragment6 activity;

    FlipperNextListener6(IrRemoteFragment6 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Flipping visible views
        activity.viewFlipper.showNext();
    }
}
