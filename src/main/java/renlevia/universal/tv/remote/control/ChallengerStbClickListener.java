package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Hands every click to the owning ChallengerSTB's showTriggerInterstitial. The clicked view is not used.
 */
class ChallengerStbClickListener implements View.OnClickListener {
    final ChallengerSTB owner;

    ChallengerStbClickListener(ChallengerSTB stb)
    {
        owner = stb;
    }

    @Override
    public void onClick(View view) {
        owner.showTriggerInterstitial();
    }
}
