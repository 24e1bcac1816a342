/*
 * Click listener that moves the view flipper of the given RemoteControlFragment9 to its next child
 * on every click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FragmentFlipperNextListener implements View.OnClickListener {
    final RemoteControlFragment9 fragment;
    FragmentFlipperNextListener(RemoteControlFragment9 remoteControlFragment9) {
        fragment = remoteControlFragment9;
    }

    @Override
    public void onClick(View v) {fragment.viewFlipper.showNext(); }
}
