/*
 * Each click moves the v_flipper of the IrRemoteFragment26 panel on to its next child view through
 * showNext.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SecondPanelFlipperNextListener implements View.OnClickListener {
    final IrRemoteFragment26 panel;

    SecondPanelFlipperNextListener(IrRemoteFragment26 panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        this.panel.v_flipper.showNext();
    }
}
