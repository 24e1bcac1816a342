/*
 * On click, advances the viewFlipper of the held RemoteControlFragment12 to its next child,
 * wrapping from the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextListenerD implements View.OnClickListener {
    final RemoteControlFragment12 holder;

    FlipperNextListenerD(RemoteControlFragment12 remoteControlFragment12) {
        holder = remoteControlFragment12;
    }

    @Override
    public void onClick(View view) {
        holder.viewFlipper.showNext();
    }
}
