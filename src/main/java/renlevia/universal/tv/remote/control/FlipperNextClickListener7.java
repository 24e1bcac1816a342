/*
 * Each click moves the RemoteFragment15 view flipper on to its next child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener7 implements View.OnClickListener {
    final RemoteFragment15 fragment15;

    FlipperNextClickListener7(RemoteFragment15 fragment15) {
        this.fragment15 = fragment15;
    }

    @Override
    public void onClick(View v) {
        this.fragment15.viewFlipper.showNext();
    }
}
