/*
 * Click listener for IrRemoteFragment63 that moves the fragment's view flipper to its next child
 * on each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener18 implements View.OnClickListener {
    final IrRemoteFragment63 host;

    FlipperNextClickListener18(IrRemoteFragment63 host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.viewFlipper.showNext();
    }
}
