/*
 * Click handler that advances the viewFlipper held by its VU instance to the next child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class VuFlipClickListener implements View.OnClickListener {
    final VU vu;

    VuFlipClickListener(VU vu) {
        this.vu = vu;
    }

    @Override
    public void onClick(View v) {
        this.vu.viewFlipper.showNext();
    }
}
