/*
 * Each time the bound view is clicked, advances the viewFlipper of a RemoteFragment20 to its next
 * child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SecondFlipperNextClickListener3 implements View.OnClickListener {
    final RemoteFragment20 fragment;

    SecondFlipperNextClickListener3(RemoteFragment20 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.viewFlipper.showNext();
    }
}
