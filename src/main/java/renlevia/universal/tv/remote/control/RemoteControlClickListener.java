/*
 * Click handler that asks the activity to show its triggered ad on every click of the bound view.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteControlClickListener implements View.OnClickListener {
    final Noblex noblex;

    RemoteControlClickListener(Noblex noblex) {
        this.noblex = noblex;
    }

    @Override
    public void onClick(View view) {
        noblex.showTriggerAd();
    }
}
