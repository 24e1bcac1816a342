package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Each click hands off to the activity's showTriggerInterstitial method.
 */
class PromacClickListener implements View.OnClickListener {
    final Promac promac;

    PromacClickListener(Promac promac) {
        this.promac = promac;
    }

    @Override
    public void onClick(View v) {
        this.promac.showTriggerInterstitial();
    }
}
