/*
 * Moves the held screen's viewFlipper to its next child each time the view this listener is set on
 * is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class TvFlipperNextClickListener implements View.OnClickListener
{
    final VeonTV tv;
    TvFlipperNextClickListener(VeonTV tv) {
        this.tv = tv;
    }

    @Override
    public void onClick(View v) {
        tv.viewFlipper.showNext();
    }
}
