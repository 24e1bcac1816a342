/*
 * On click, advances the viewFlipper of the held RemoteControlFragment11 to its next child,
 * wrapping from the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextListenerC implements View.OnClickListener {
    final RemoteControlFragment11 holder;

    FlipperNextListenerC(RemoteControlFragment11 remoteControlFragment11) {
        holder = remoteControlFragment11;
    }

    @Override
    public void onClick(View view) {
        holder.viewFlipper.showNext();
    }
}
