/*
 * Click listener that moves the host Noblex's viewFlipper to its next child on each click,
 * wrapping after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class NoblexFlipListener implements View.OnClickListener {
    final Noblex host;

    NoblexFlipListener(Noblex noblex) {
        this.host = noblex;
    }

    @Override
    public void onClick(View view) {
        this.host.viewFlipper.showNext();
    }
}
