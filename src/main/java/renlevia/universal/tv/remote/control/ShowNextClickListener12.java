/*
 * Click handler that advances the owning TataSKY_STB's viewFlipper to its next child, wrapping
 * from the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ShowNextClickListener12 implements View.OnClickListener {
    final TataSKY_STB owner;

    ShowNextClickListener12(TataSKY_STB owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.viewFlipper.showNext();

    }
}
