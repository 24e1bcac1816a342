/*
 * Each click advances the view flipper held by the IrRemoteFragment25 panel to its next child via
 * showNext.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class PanelFlipperNextListener implements View.OnClickListener {
    final IrRemoteFragment25 panel;

    PanelFlipperNextListener(IrRemoteFragment25 panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        this.panel.viewFlipper.showNext();
    }
}
