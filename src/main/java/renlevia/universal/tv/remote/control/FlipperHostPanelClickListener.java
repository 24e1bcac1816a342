/*
 * Any tap advances the IrRemoteFragment41 host's viewFlipper to its next child, wrapping from the
 * last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperHostPanelClickListener implements View.OnClickListener {
    final IrRemoteFragment41 host;
    FlipperHostPanelClickListener(IrRemoteFragment41 flipperHostPanel)
    {
        host=flipperHostPanel;

    }
    @Override
    public void onClick(View view) {
        host.viewFlipper.showNext();

    }
}
