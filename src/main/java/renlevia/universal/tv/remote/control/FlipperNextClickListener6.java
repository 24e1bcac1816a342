/*
 * On every click, IrRemoteFragment28's viewFlipper shows its next child, returning to the first
 * once past the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener6
        implements View.OnClickListener {
    final IrRemoteFragment28 fragment;

    FlipperNextClickListener6(IrRemoteFragment28 irRemoteFragment28) {
        fragment = irRemoteFragment28;
    }

    @Override
    public void onClick(View view) {
        fragment.viewFlipper.showNext();
    }
}
