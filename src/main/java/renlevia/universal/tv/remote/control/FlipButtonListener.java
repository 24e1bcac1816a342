/*
 * Click listener holding an IrRemoteFragment7 that, on every click, advances that fragment's
 * viewFlipper to its next child view.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipButtonListener implements View.OnClickListener {

    final IrRemoteFragment7 fragment;

    FlipButtonListener(IrRemoteFragment7 activity) {
        this.fragment = activity;
    }

    @Override
    public void onClick(View v) {
        // Flipping visible views
        fragment.viewFlipper.showNext();
    }
}
