/*
 * Click listener that moves the host Comcast_STB's viewFlipper to its next child on each click,
 * wrapping to the first after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ComcastFlipListener implements View.OnClickListener {
    final Comcast_STB host;

    ComcastFlipListener(Comcast_STB comcast_STB) {
        this.host = comcast_STB;
    }

    @Override
    public void onClick(View view) {
        this.host.viewFlipper.showNext();
    }
}
