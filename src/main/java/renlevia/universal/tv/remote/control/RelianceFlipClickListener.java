/*
 * Moves the Reliance_STB view flipper on to its next child whenever the attached view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RelianceFlipClickListener implements View.OnClickListener {
    final Reliance_STB stb;

    RelianceFlipClickListener(Reliance_STB stb) {
        this.stb = stb;
    }

    @Override
    public void onClick(View view) {
        this.stb.viewFlipper.showNext();
    }
}
