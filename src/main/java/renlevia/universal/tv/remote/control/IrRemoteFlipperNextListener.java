package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Each click steps the fragment's viewFlipper to its next child.
 */
class IrRemoteFlipperNextListener implements View.OnClickListener {
    final IrRemoteFragment20 fragment;

    IrRemoteFlipperNextListener(IrRemoteFragment20 irRemoteFragment20) {
        this.fragment = irRemoteFragment20;
    }

    @Override
    public void onClick(View v) {
        // viewFlipper must be set before a click arrives; showNext wraps after the last child.
        this.fragment.viewFlipper.showNext();
    }
}
