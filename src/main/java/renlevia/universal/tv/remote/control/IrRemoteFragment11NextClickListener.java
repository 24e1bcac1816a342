/*
 * Each click advances the host's viewFlipper by one child, wrapping from the last child back to
 * the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class IrRemoteFragment11NextClickListener implements View.OnClickListener {
    final IrRemoteFragment11 host;

    IrRemoteFragment11NextClickListener(IrRemoteFragment11 host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.viewFlipper.showNext();
    }

}
