/*
 * Click handler that asks the MitsaiTV activity to show its trigger ad each time the bound view is
 * clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class MitsaiClickListener implements View.OnClickListener {

    final MitsaiTV activity;

    MitsaiClickListener(MitsaiTV mitsaitv) {
        super();
        activity = mitsaitv;
    }

    @Override
    public void onClick(View view) {
        activity.showTriggerAd();
    }
}
