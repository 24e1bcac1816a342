/*
 * Flips IrRemoteFragment61's viewFlipper to its next child on each click; viewFlipper must be set
 * before the first click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class IrRemoteFragment61NextListener implements View.OnClickListener {

    final IrRemoteFragment61 host;

    IrRemoteFragment61NextListener(IrRemoteFragment61 host) {
        this.host = host;
    }

    public void onClick(View v) {
        this.host.viewFlipper.showNext();
    }
}
