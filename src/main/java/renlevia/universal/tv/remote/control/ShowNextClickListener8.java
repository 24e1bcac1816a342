/*
 * Click handler that advances the owning RemoteControlFragment32's viewFlipper to its next child,
 * wrapping from the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ShowNextClickListener8 implements View.OnClickListener {
    final RemoteControlFragment32 owner;

    ShowNextClickListener8(RemoteControlFragment32 owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.viewFlipper.showNext();

    }
}
