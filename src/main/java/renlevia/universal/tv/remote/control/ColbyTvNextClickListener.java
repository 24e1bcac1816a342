/*
 * On each click, advances the ColbyTV activity's shared viewFlipper field to its next child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ColbyTvNextClickListener implements View.OnClickListener {
    final ColbyTV activity;

    ColbyTvNextClickListener(ColbyTV activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.viewFlipper.showNext();
    }
}
