/*
 * Click handler that advances the owning Sanyo's viewFlipper to its next child, wrapping from the
 * last back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ShowNextClickListener10 implements View.OnClickListener {
    final Sanyo owner;

    ShowNextClickListener10(Sanyo owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.viewFlipper.showNext();

    }
}
