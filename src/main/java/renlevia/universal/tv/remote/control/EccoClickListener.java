package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Every click on the bound view goes to the Ecco screen's showTriggerAd; which view was tapped is
 * not passed on.
 */
class EccoClickListener implements View.OnClickListener {
    final Ecco activity;

    EccoClickListener(Ecco ecco) {
        activity = ecco;
    }

    @Override
    public void onClick(View view) {
        activity.showTriggerAd();
    }
}
