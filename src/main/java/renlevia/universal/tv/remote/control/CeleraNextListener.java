/*
 * Click handler that advances the ViewFlipper held by its CeleraTV instance to the next child on
 * every click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class CeleraNextListener implements View.OnClickListener {
    final CeleraTV celeraTV;

    CeleraNextListener(CeleraTV celeraTV) {
        this.celeraTV = celeraTV;
    }

    @Override
    public void onClick(View arg0) {
        this.celeraTV.viewFlipper.showNext();
    }
}
