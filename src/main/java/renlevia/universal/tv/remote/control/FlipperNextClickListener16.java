/*
 * Each time the bound view is clicked, advances viewFlipper1 of a RemoteControlFragment61 to its
 * next child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener16 implements View.OnClickListener {
    final RemoteControlFragment61 fragment;

    FlipperNextClickListener16(RemoteControlFragment61 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.viewFlipper1.showNext();
    }
}
