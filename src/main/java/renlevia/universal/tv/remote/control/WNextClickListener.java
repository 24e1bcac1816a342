/*
 * Advances the universal remote fragment's view flipper to its next child each time the attached
 * view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class WNextClickListener implements View.OnClickListener {
    WNextClickListener(UniversalRemoteFragment universalRemoteFragment) {
        this.host = universalRemoteFragment;
    }

    final UniversalRemoteFragment host;

    @Override public void onClick(View v) {
        host.viewFlipper.showNext();
    }
}
