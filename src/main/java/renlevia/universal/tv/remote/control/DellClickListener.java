package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Every tap goes to the Dell screen's showTriggerAd, whichever view was tapped.
 */
class DellClickListener implements View.OnClickListener {
    final Dell dell;
    DellClickListener(Dell dell)
    {
        this.dell=dell;

    }
    @Override
    public void onClick(View view) {
        dell.showTriggerAd();
    }
}
