/*
 * Each click on the attached view moves FujitsuTV's view flipper on to its next child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FujitsuFlipClickListener implements View.OnClickListener {
    final FujitsuTV fujitsu;

    FujitsuFlipClickListener(FujitsuTV fujitsuTV) {
        this.fujitsu = fujitsuTV;
    }

    @Override
    public void onClick(View v) {
        this.fujitsu.viewFlipper.showNext();
    }
}
