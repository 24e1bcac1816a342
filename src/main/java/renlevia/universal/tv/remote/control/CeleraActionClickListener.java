/*
 * Click handler that routes every click on its view to the CeleraTV activity's showTriggerAd()
 * method.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class CeleraActionClickListener implements View.OnClickListener {
    final CeleraTV activity;

    CeleraActionClickListener(CeleraTV tv) {
        this.activity = tv;
    }

    @Override
    public void onClick(View view) {
        this.activity.showTriggerAd();
    }
}
