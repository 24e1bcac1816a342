/*
 * Click listener that shows the next child of IrRemoteFragment45's view flipper, which must be set
 * before any click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperPageThreeNextClickListener implements View.OnClickListener {

    final IrRemoteFragment45 holder;

    FlipperPageThreeNextClickListener(IrRemoteFragment45 h)
    {
        holder = h;
    }
    @Override
    public void onClick(View v) {
        holder.viewFlipper.showNext();
    }
}
