/*
 * Click handler that advances the owning TvRemoteFragment's viewFlipper to its next child,
 * wrapping from the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ShowNextClickListener7 implements View.OnClickListener {
    final TvRemoteFragment owner;

    ShowNextClickListener7(TvRemoteFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.viewFlipper.showNext();

    }
}
