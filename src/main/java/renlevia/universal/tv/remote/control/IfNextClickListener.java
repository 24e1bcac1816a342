/*
 * Click listener that advances the viewFlipper of a RemoteControlFragment14 to its next child on
 * every click, whatever view was tapped.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class IfNextClickListener implements View.OnClickListener {
    final RemoteControlFragment14 fragment;

    IfNextClickListener(RemoteControlFragment14 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewFlipper.showNext();
    }
}
