/*
 * Click listener that shows the next child of RemoteControlFragment53's view flipper, which must
 * be set before the first click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperPageOneNextClickListener implements View.OnClickListener {

    final RemoteControlFragment53 holder;

    FlipperPageOneNextClickListener(RemoteControlFragment53 h)
    {
        holder = h;
    }
    @Override
    public void onClick(View v) {
        holder.viewFlipper.showNext();
    }
}
