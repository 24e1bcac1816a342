/*
 * Click listener that moves the given IrRemoteFragment18's viewFlipper to its next page, wrapping
 * to the first page after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickHandler2 implements View.OnClickListener {
    final IrRemoteFragment18 fragment;

    FlipperNextClickHandler2(IrRemoteFragment18 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.viewFlipper.showNext();

    }
}
