/*
 * Forwards every click on the view it is attached to into BekoTV's interstitial-ad display method.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class BekoClickListener implements View.OnClickListener {
    final BekoTV beko;

    BekoClickListener(BekoTV beko){
        this.beko = beko;
    }

    @Override
    public void onClick(View v) {
        beko.showtriggerInterstitialAd();
    }
}
