/*
 * Click listener that calls showTriggerAd on the stored BushTV for every tap, whichever view was
 * clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class BushTvClickListener implements View.OnClickListener {
    final BushTV bushTv;

    BushTvClickListener(BushTV bushTV) {
        this.bushTv = bushTV;
    }

    @Override
    public void onClick(View v) {
        bushTv.showTriggerAd();
    }
}
