/*
 * Click handler that steps a holder's ViewFlipper to its next child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class NextFlipperClickListener implements View.OnClickListener {
    final ViewFlipperHolder host;

    NextFlipperClickListener(ViewFlipperHolder vfh) {
        host = vfh;
    }

    @Override
    public void onClick(View v) {
        // showNext wraps from the last child back to the first.
        host.viewFlipper.showNext();
    }
}
