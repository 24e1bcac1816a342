/*
 * Any tap shows the next child of the TCL screen's viewFlipper, wrapping around after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class TclFlipperClickListener implements View.OnClickListener {
    final TCL tcl;
    TclFlipperClickListener(TCL tcl)
    {
        this.tcl=tcl;

    }
    @Override
    public void onClick(View view) {
        tcl.viewFlipper.showNext();
    }
}
