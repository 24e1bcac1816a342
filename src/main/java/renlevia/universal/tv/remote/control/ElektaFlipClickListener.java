/*
 * Click listener that advances the owning Elekta's view flipper to its next child, whichever view
 * was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ElektaFlipClickListener
        implements View.OnClickListener {
    final Elekta tv;

    ElektaFlipClickListener(Elekta _tv) {
        this.tv = _tv;
    }

    @Override
    public void onClick(View v) {
        this.tv.viewFlipper.showNext();
    }
}
