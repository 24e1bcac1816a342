/*
 * Any tap advances the IrRemoteFragment24 host's viewFlipper to its next child, wrapping from last
 * to first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class IrRemoteFragment24FlipperListener implements View.OnClickListener {
    final IrRemoteFragment24 host;
    IrRemoteFragment24FlipperListener(IrRemoteFragment24 fragment)
    {
        host=fragment;

    }
    @Override
    public void onClick(View view) {
        host.viewFlipper.showNext();
    }
}
