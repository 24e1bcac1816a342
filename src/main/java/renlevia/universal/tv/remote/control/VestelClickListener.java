/*
 * Each click on the attached view asks VestelTV to show its interstitial ad through
 * showTriggerInterstitial.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class VestelClickListener implements View.OnClickListener {
    final VestelTV vestel;

    VestelClickListener(VestelTV vestel) {
        this.vestel = vestel;
    }

    @Override
    public void onClick(View v) {
        this.vestel.showTriggerInterstitial();
    }
}
