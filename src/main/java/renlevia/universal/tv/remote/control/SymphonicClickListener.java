/*
 * Forwards every click on its view to showTriggerAd on the Symphonic instance passed to its
 * constructor.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SymphonicClickListener implements View.OnClickListener {
    final Symphonic symphonic;

    SymphonicClickListener(Symphonic symphonic) {
        this.symphonic = symphonic;

    }

    @Override
    public void onClick(View v) {
        symphonic.showTriggerAd();
    }
}
