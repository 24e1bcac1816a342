/*
 * Advances the host's view flipper to its next child on each click; after the last child, the
 * flipper wraps back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class AltViewFlipperNextClickListener implements View.OnClickListener {

    final IrRemoteFragment58 host;

    AltViewFlipperNextClickListener( IrRemoteFragment58 host ) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.viewFlipper.showNext();
    }
}
