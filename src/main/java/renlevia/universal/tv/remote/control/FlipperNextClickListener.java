/*
 * Each click advances the Arcelik screen's viewFlipper by one child; the clicked view is ignored.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener implements View.OnClickListener {
    final Arcelik owner;

    FlipperNextClickListener(Arcelik arcelik)
    {
        owner = arcelik;
    }

    @Override
    public void onClick(View view) {
        owner.viewFlipper.showNext();


    }
}
