/*
 * Every click on the bound view calls the OKI screen's showTriggerAd; the tapped view is ignored.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class OKIClickListener implements View.OnClickListener {
    final OKI activity;

    OKIClickListener(OKI oki) {
        activity = oki;
    }

    @Override
    public void onClick(View view) {
        activity.showTriggerAd();
    }
}
