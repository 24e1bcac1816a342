/*
 * On click, moves the held IrRemoteFragment15's viewFlipper to its next child, wrapping from the
 * last child to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextListenerF implements View.OnClickListener {
    final IrRemoteFragment15 holder;

    FlipperNextListenerF(IrRemoteFragment15 irFragment) {
        holder = irFragment;
    }

    @Override
    public void onClick(View view) {
        holder.viewFlipper.showNext();
    }
}
