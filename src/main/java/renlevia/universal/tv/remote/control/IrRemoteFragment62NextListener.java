/*
 * Flips IrRemoteFragment62's viewFlipper to its next child on each click; viewFlipper must be set
 * before the first click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class IrRemoteFragment62NextListener implements View.OnClickListener {

    final IrRemoteFragment62 host;

    IrRemoteFragment62NextListener(IrRemoteFragment62 host) {
        this.host = host;
    }

    public void onClick(View v) {
        this.host.viewFlipper.showNext();
    }
}
