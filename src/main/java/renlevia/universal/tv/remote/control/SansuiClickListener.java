package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Forwards every click to the owner's showTriggerAd; the clicked view is ignored.
 */
class SansuiClickListener implements View.OnClickListener {
    final Sansui owner;

    SansuiClickListener(Sansui sansui) {
        owner = sansui;
    }

    @Override
    public void onClick(View v) {
        owner.showTriggerAd();
    }
}
