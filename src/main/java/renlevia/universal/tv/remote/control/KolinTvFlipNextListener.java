/*
 * Click listener that shows the next child of the KolinTV activity's view flipper each time it is
 * clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class KolinTvFlipNextListener implements android.view.View.OnClickListener {

    final KolinTV activity;

    KolinTvFlipNextListener(KolinTV activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewFlipper.showNext();
    }
}
