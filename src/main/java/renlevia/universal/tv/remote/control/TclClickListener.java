package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Forwards every click to the owner's showTriggerAd; the clicked view is ignored.
 */
class TclClickListener implements View.OnClickListener {

    final TCL owner;

    TclClickListener(TCL tcl) {
        owner = tcl;
    }

    @Override
    public void onClick(View v) {
        owner.showTriggerAd();
    }
}
