/*
 * Steps the Symphonic screen's viewFlipper forward one child per click, reading the field at click
 * time, not at construction.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SymphonicNextClickListener implements View.OnClickListener {
    final Symphonic symphonic;

    SymphonicNextClickListener(Symphonic symphonic) {
        this.symphonic = symphonic;
    }

    @Override
    public void onClick(View view) {
        symphonic.viewFlipper.showNext();
    }

}
