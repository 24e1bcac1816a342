/*
 * Any tap advances the IrRemoteFragment23 host's viewFlipper to its next child, wrapping from last
 * to first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class IrRemoteFragment23FlipperListener implements View.OnClickListener {
    final IrRemoteFragment23 host;
    IrRemoteFragment23FlipperListener(IrRemoteFragment23 fragment)
    {
        host=fragment;

    }
    @Override
    public void onClick(View view) {
        host.viewFlipper.showNext();

    }
}
