/*
 * Click listener that advances the owning BekoTV's view flipper to its next child, whichever view
 * was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class BekoFlipClickListener
        implements View.OnClickListener {
    final BekoTV tv;

    BekoFlipClickListener(BekoTV _bf) {
        this.tv = _bf;
    }

    @Override
    public void onClick(View v) {
        this.tv.vf.showNext();
    }
}
