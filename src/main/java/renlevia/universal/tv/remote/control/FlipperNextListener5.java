/*
 * Each click moves IrRemoteFragment60's viewFlipper to its next child, so that fragment must have
 * created the flipper first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextListener5 implements View.OnClickListener {

    final IrRemoteFragment60 host;

    FlipperNextListener5(IrRemoteFragment60 host) {
        this.host = host;
    }

    public void onClick(View v) {
        this.host.viewFlipper.showNext();
    }
}
