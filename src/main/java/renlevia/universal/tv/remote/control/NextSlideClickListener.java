/*
 * Click handler that moves the viewFlipper of the Kendo instance it holds to the next child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class NextSlideClickListener implements View.OnClickListener {
    final Kendo kendo;

    NextSlideClickListener(Kendo kendo) {
        this.kendo = kendo;
    }

    @Override
    public void onClick(View v) {
        this.kendo.viewFlipper.showNext();
    }
}
