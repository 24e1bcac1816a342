/*
 * Each click on the bound view advances the given fragment's viewFlipper to its next child; the
 * clicked view is ignored.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperClickListener6 implements View.OnClickListener {
    final IrRemoteFragment65 fragment;

    FlipperClickListener6(IrRemoteFragment65 remoteFragment) {
        super();
        fragment = remoteFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewFlipper.showNext();
    }
}
