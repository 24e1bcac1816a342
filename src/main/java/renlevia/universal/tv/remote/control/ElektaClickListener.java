/*
 * Handles clicks by asking the Elekta screen to show its trigger ad, whatever view was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ElektaClickListener implements View.OnClickListener {
    final Elekta elekta;

    ElektaClickListener(Elekta elekta){
        this.elekta = elekta;
    }

    @Override
    public void onClick(View v) {
        elekta.showTriggerAd();
    }
}
