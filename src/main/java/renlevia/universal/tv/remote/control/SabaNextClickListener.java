/*
 * Click listener that moves the viewFlipper held by the given SabaTV to its next page.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SabaNextClickListener implements View.OnClickListener {
    final SabaTV sabaTV;

    SabaNextClickListener(SabaTV sabaTV) {
        this.sabaTV = sabaTV;
    }

    @Override
    public void onClick(View v) {
        sabaTV.viewFlipper.showNext();
    }
}
