/*
 * Each click shows the next child of the OKI activity's viewFlipper, wrapping from the last to the
 * first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class OkiNextClickListener implements View.OnClickListener {
    final OKI activity;

    OkiNextClickListener(OKI oki) {
        this.activity = oki;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewFlipper.showNext();
    }
}
