/*
 * Click listener that advances the held ViewFlipperRemoteFragment's viewFlipper to its next child
 * whenever clicked; the clicked view is not used.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ViewFlipperRemoteClickListener implements View.OnClickListener {
    final ViewFlipperRemoteFragment fragment;

    ViewFlipperRemoteClickListener(ViewFlipperRemoteFragment fragment2) {
        this.fragment = fragment2;
    }

    public void onClick(View v) {
        this.fragment.viewFlipper.showNext();
    }
}
