/*
 * Click listener that moves the Polytron activity's view flipper on to its next child every time
 * it is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class PolytronFlipNextListener implements android.view.View.OnClickListener {

    final Polytron activity;

    PolytronFlipNextListener(Polytron activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewFlipper.showNext();
    }
}
