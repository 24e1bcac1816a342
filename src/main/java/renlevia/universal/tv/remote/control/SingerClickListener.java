/*
 * Every click on the bound view calls the Singer screen's showTriggerInterstitial, ignoring which
 * view it was.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SingerClickListener implements View.OnClickListener {
    final Singer activity;

    SingerClickListener(Singer singer) {
        activity = singer;
    }

    @Override
    public void onClick(View view) {
        activity.showTriggerInterstitial();
    }
}
