/*
 * Forwards each click to the VivaxTV screen's showTriggerAd; it holds no state beyond that screen.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class VivaxTvClickListener implements View.OnClickListener {
    final VivaxTV vivaxTv;

    VivaxTvClickListener(VivaxTV vivaxTv) {
        this.vivaxTv = vivaxTv;
    }

    @Override
    public void onClick(View v) {
        this.vivaxTv.showTriggerAd();
    }
}
