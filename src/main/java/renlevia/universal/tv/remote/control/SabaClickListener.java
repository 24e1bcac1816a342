/*
 * Click listener forwarding every click to SabaTV's showTriggerAd; the clicked view is never
 * inspected.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

 class SabaClickListener implements View.OnClickListener {
    final SabaTV sabatv;

    SabaClickListener(SabaTV sabaTV) {
        this.sabatv = sabaTV;
    }

    @Override
    public void onClick(View view) {
        sabatv.showTriggerAd();
    }
}
