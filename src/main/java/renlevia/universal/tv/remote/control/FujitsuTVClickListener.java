/*
 * Click listener that hands each click on its FujitsuTV screen to that screen's showTriggerAd
 * method.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FujitsuTVClickListener implements View.OnClickListener {
    final FujitsuTV tv;

    FujitsuTVClickListener(FujitsuTV tv) {
        this.tv = tv;
    }

    @Override
    public void onClick(View view) {
        tv.showTriggerAd();
    }
}
