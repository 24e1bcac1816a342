/*
 * Click listener that advances the Singer activity's viewFlipper by one child, looping back to the
 * first after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SingerNextClickListener implements View.OnClickListener {
    final Singer activity;

    SingerNextClickListener(Singer singer) {
        this.activity = singer;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewFlipper.showNext();
    }
}
