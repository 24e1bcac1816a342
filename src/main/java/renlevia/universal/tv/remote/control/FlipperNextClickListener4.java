/*
 * Click listener that moves the given IrRemoteFragment17's viewFlipper to its next page, wrapping
 * to the first page after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener4 implements View.OnClickListener {
    final IrRemoteFragment17 fragment;

    FlipperNextClickListener4(IrRemoteFragment17 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.viewFlipper.showNext();
    }
}
