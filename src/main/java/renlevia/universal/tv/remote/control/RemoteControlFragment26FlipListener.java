/*
 * Advances the owning fragment's viewFlipper to its next child each time the attached view is
 * clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteControlFragment26FlipListener implements View.OnClickListener {
    final RemoteControlFragment26 owner;

    RemoteControlFragment26FlipListener(RemoteControlFragment26 view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        owner.viewFlipper.showNext();
    }
}
