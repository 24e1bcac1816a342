/*
 * On click, advances the viewFlipper of the held RemoteControlFragment13 to its next child,
 * wrapping from the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextListenerE implements View.OnClickListener {
    final RemoteControlFragment13 holder;

    FlipperNextListenerE(RemoteControlFragment13 remoteControlFragment13) {
        holder = remoteControlFragment13;
    }

    @Override
    public void onClick(View view) {
        holder.viewFlipper.showNext();
    }
}
