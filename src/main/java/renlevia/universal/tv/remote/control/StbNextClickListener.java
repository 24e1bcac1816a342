/*
 * Click handler that advances the ChallengerSTB activity's ViewFlipper.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class StbNextClickListener implements View.OnClickListener {
    final ChallengerSTB activity;

    StbNextClickListener(ChallengerSTB activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // After the last child, the flipper wraps around to the first.
        activity.viewFlipper.showNext();
    }
}
