/*
 * Click handler that advances the flipper of its IrRemoteFragment40 to the next child whenever the
 * view is tapped.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperPanelScreenClickListener implements View.OnClickListener {
    final IrRemoteFragment40 screen;

    FlipperPanelScreenClickListener(IrRemoteFragment40 screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        this.screen.flipper.showNext();
    }
}
