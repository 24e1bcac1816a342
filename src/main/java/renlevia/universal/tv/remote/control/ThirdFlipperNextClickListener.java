/*
 * Each time the bound view is clicked, advances the viewFlipper of a RemoteFragment21 to its next
 * child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ThirdFlipperNextClickListener implements View.OnClickListener {
    final RemoteFragment21 fragment;

    ThirdFlipperNextClickListener(RemoteFragment21 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.viewFlipper.showNext();
    }
}
