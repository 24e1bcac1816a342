/*
 * Advances the BGH activity's viewFlipper one child per click; showNext() wraps from the last
 * child back to the first, so with three children index 2 goes to 0.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class BghNextClickListener implements View.OnClickListener {
    final BGH activity;

    BghNextClickListener(BGH bgh) {
        this.activity = bgh;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewFlipper.showNext();
    }
}
