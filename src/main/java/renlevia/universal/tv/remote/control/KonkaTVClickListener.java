/*
 * Click listener that forwards every click to its KonkaTV screen's showTriggerAd method, nothing
 * else.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class KonkaTVClickListener implements View.OnClickListener {
    final KonkaTV tv;

    KonkaTVClickListener(KonkaTV tv) {
        this.tv = tv;
    }

    @Override
    public void onClick(View view) {
        tv.showTriggerAd();
    }
}
