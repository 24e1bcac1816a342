/*
 * On click, advances the viewFlipper of the held RemoteFragment7 to its next child, wrapping from
 * the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextListenerB implements View.OnClickListener {
    final RemoteFragment7 holder;

    FlipperNextListenerB(RemoteFragment7 remoteFragment) {
        holder = remoteFragment;
    }

    @Override
    public void onClick(View view) {
        holder.viewFlipper.showNext();
    }
}
