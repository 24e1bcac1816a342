/*
 * Click handler that moves the ChallengerTV activity's view flipper to its next child on each
 * click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ChallengerClickListener implements View.OnClickListener {

    final ChallengerTV activity;

    ChallengerClickListener(ChallengerTV activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewFlipper.showNext();
    }
}
