/*
 * Each click advances IrRemoteFragment3's viewFlipper by one child; the clicked view is ignored.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickHandler implements View.OnClickListener {
    final IrRemoteFragment3 owner;

    FlipperNextClickHandler(IrRemoteFragment3 screen)
    {
        owner = screen;
    }

    @Override
    public void onClick(View view) {
        owner.viewFlipper.showNext();
    }
}
