package renlevia.universal.tv.remote.control;

import android.view.View;

class SymphonyClickListener implements View.OnClickListener {

    final ISymphony host;

    SymphonyClickListener(ISymphony host) {
        this.host = host;
    }

    /**
     * One instance can serve several views; each click reaches showTriggerAd.
     */
    public void onClick(View v) {
        this.host.showTriggerAd();
    }
}
