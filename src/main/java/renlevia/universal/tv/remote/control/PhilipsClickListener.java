/*
 * Click listener that asks the PHILIPS_TV activity to show its trigger ad on each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class PhilipsClickListener implements View.OnClickListener {
    final PHILIPS_TV philipsTv;

    PhilipsClickListener(PHILIPS_TV tv) {
        this.philipsTv = tv;
    }

    @Override
    public void onClick(View view) {
        philipsTv.showTriggerAd();
    }
}
