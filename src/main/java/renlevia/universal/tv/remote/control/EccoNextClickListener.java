/*
 * Steps the Ecco activity's viewFlipper forward one child per click, wrapping after the last
 * child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class EccoNextClickListener implements View.OnClickListener {
    final Ecco activity;

    EccoNextClickListener(Ecco ecco) {
        this.activity = ecco;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewFlipper.showNext();
    }
}
