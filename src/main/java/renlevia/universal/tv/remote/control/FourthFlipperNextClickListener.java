/*
 * Each time the bound view is clicked, advances the viewFlipper of a RemoteControlFragment62 to
 * its next child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FourthFlipperNextClickListener implements View.OnClickListener {
    final RemoteControlFragment62 fragment;

    FourthFlipperNextClickListener(RemoteControlFragment62 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.viewFlipper.showNext();
    }
}
