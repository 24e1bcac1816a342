/*
 * Click handler that advances the owning RemoteFragment18's viewFlipper to its next child,
 * wrapping from the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ShowNextClickListener3 implements View.OnClickListener {
    final RemoteFragment18 owner;

    ShowNextClickListener3(RemoteFragment18 owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.viewFlipper.showNext();

    }
}
