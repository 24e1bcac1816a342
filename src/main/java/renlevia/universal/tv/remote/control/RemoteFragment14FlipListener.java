/*
 * Each click on the attached view moves the owning fragment's viewFlipper to its next child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteFragment14FlipListener implements View.OnClickListener {
    final RemoteFragment14 owner;

    RemoteFragment14FlipListener(RemoteFragment14 view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        owner.viewFlipper.showNext();
    }
}
