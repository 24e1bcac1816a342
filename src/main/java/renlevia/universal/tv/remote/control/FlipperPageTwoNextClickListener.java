/*
 * Click listener that shows the next child of IrRemoteFragment44's view flipper, which must be set
 * before any click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperPageTwoNextClickListener implements View.OnClickListener {

    final IrRemoteFragment44 holder;

    FlipperPageTwoNextClickListener(IrRemoteFragment44 h)
    {
        holder = h;
    }
    @Override
    public void onClick(View v) {
        holder.viewFlipper.showNext();
    }
}
