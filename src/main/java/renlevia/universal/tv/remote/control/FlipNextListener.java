/*
 * Click handler that shows the next child of the IrRemoteFragment72 view flipper, wrapping to the
 * first child after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipNextListener implements View.OnClickListener {
   final IrRemoteFragment72 flipHost;

    FlipNextListener(IrRemoteFragment72 owner) {
        flipHost = owner;
    }

    @Override
    public void onClick(View view) {
        flipHost.viewFlipper.showNext();
    }
}
