/*
 * Steps IrRemoteFragment27's viewFlipper forward one child per click, cycling to the first child
 * after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class IrFlipNextClickListener
        implements View.OnClickListener {
    final IrRemoteFragment27 fragment;

    IrFlipNextClickListener(IrRemoteFragment27 irRemoteFragment27) {
        fragment = irRemoteFragment27;
    }

    @Override
    public void onClick(View view) {
        fragment.viewFlipper.showNext();
    }
}
