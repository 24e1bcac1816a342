/*
 * On click, advances the viewFlipper of the held RemoteFragment8 to its next child, wrapping from
 * the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextListenerG implements View.OnClickListener {
    final RemoteFragment8 holder;

    FlipperNextListenerG(RemoteFragment8 remoteFragment) {
        holder = remoteFragment;
    }

    @Override
    public void onClick(View view) {
        holder.viewFlipper.showNext();
    }
}
