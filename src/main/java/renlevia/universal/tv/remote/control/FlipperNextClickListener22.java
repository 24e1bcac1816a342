/*
 * Shows the next child of the Wansa screen's vf_lg flipper on every click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener22 implements View.OnClickListener {


    final Wansa wansa;

    FlipperNextClickListener22(final Wansa wansa) {
        this.wansa = wansa;
    }

    @Override
    public void onClick(View v) {
        wansa.vf_lg.showNext();
    }
}
