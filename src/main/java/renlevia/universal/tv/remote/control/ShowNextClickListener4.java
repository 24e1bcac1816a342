/*
 * Click handler that advances the owning RemoteControlFragment31's viewFlipper to its next child,
 * wrapping from the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ShowNextClickListener4 implements View.OnClickListener {
    final RemoteControlFragment31 owner;

    ShowNextClickListener4(RemoteControlFragment31 owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.viewFlipper.showNext();

    }
}
