/*
 * Forwards each click on the view it is attached to to the owning BlaupunktTV's
 * showTriggerInterstitial method.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class BlaupunktClickListener implements View.OnClickListener {
    final BlaupunktTV tv;

    BlaupunktClickListener(BlaupunktTV blaupunktTV) {
        this.tv = blaupunktTV;
    }

    @Override
    public void onClick(View view) {
        this.tv.showTriggerInterstitial();
    }
}
