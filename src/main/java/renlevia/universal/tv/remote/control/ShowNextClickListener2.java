/*
 * Click handler that advances the owning RemoteFragment17's viewFlipper to its next child,
 * wrapping from the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ShowNextClickListener2 implements View.OnClickListener {
    final RemoteFragment17 owner;

    ShowNextClickListener2(RemoteFragment17 owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.viewFlipper.showNext();

    }
}
