/*
 * Each click on the attached view advances the viewFlipper of an IrRemoteFragment66 by one child,
 * wrapping at the end.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperSkipClickListener implements View.OnClickListener {
    final IrRemoteFragment66 remote;

    FlipperSkipClickListener(IrRemoteFragment66 fragment) {
        this.remote = fragment;
    }

    @Override
    public void onClick(View view) {
        this.remote.viewFlipper.showNext();
    }
}
