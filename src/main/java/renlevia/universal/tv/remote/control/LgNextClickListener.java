/*
 * Moves the host's ViewFlipper to its next page on each click; after the last page it wraps back
 * to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class LgNextClickListener implements View.OnClickListener {
    final LG_TV hostLgTv;

    LgNextClickListener(LG_TV host) {
        hostLgTv = host;
    }

    @Override
    public void onClick(View view) {
        hostLgTv.viewFlipper.showNext();
    }
}
