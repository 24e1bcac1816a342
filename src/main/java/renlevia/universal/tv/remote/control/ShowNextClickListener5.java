/*
 * Click handler that advances the owning DenonTV's viewFlipper to its next child, wrapping from
 * the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ShowNextClickListener5 implements View.OnClickListener {
    final DenonTV owner;

    ShowNextClickListener5(DenonTV owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.viewFlipper.showNext();

    }
}
