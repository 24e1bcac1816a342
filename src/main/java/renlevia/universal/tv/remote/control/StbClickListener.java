package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Forwards every click on the attached view to stb.showTriggerAd.
 */
class StbClickListener implements View.OnClickListener {

    final TelStarSTB stb;

    StbClickListener(TelStarSTB telStarSTB) {

        stb = telStarSTB;

    }

    @Override
    public void onClick(View view) {

        stb.showTriggerAd();
    }
}
