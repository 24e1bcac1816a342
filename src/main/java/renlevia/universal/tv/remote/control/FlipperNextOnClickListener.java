/*
 * Moves the flipper of a RemoteControlFragment68 to its next child on each click, cycling back to
 * the first after the last one.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextOnClickListener
        implements View.OnClickListener {
    final RemoteControlFragment68 fragment;

    FlipperNextOnClickListener(RemoteControlFragment68 remoteControlFragment25) {
        fragment = remoteControlFragment25;
    }

    @Override
    public void onClick(View view) {
        fragment.flipper.showNext();
    }
}
