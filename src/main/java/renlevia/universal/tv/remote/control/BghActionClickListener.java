/*
 * Forwards each click on the attached view to the BGH activity's showTriggerAd() method.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class BghActionClickListener implements View.OnClickListener {
    final BGH activity;

    BghActionClickListener(BGH bgh) {
        this.activity = bgh;
    }

    @Override
    public void onClick(View view) {
        this.activity.showTriggerAd();
    }
}
