package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Sends every click to showTriggerAd, whatever view was tapped.
 */
class ChallengerTvClickListener implements View.OnClickListener {
    final ChallengerTV challengerTv;

    ChallengerTvClickListener(ChallengerTV challengerTv) {
        this.challengerTv = challengerTv;
    }

    @Override
    public void onClick(View v) {
        this.challengerTv.showTriggerAd();
    }
}
