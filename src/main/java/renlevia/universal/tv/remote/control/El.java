/*
 * Click listener that asks the given Onida activity to show its trigger interstitial on each
 * click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class OnidaClickListener implements View.OnClickListener {
    final Onida onida;
    OnidaClickListener(Onida onida) { this.onida = onida; }

    @Override
    public void onClick(View view) { onida.showTriggerAd(); }
}
