/*
 * Forwards each click on the attached view to the host's showTriggerAd, ignoring which view was
 * clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class CelcusClickListener implements View.OnClickListener {

    final CelcusTV host;

    CelcusClickListener(CelcusTV host) {
        this.host = host;
    }

    public void onClick(View v) {
        this.host.showTriggerAd();
    }
}
