/*
 * Click listener that advances the held AudioSonic screen's viewFlipper to its next child on every
 * click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class AudioSonicFlipClickListener implements View.OnClickListener {
    final AudioSonic sonic;

    AudioSonicFlipClickListener(AudioSonic sonic2) {
        this.sonic = sonic2;
    }

    public void onClick(View v) {
        this.sonic.viewFlipper.showNext();
    }
}
