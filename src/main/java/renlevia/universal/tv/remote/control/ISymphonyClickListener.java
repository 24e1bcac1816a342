/*
 * Click listener for an ISymphony screen; every click advances that screen's view flipper to its
 * next child view.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ISymphonyClickListener implements View.OnClickListener {
    final ISymphony symphony;

    ISymphonyClickListener(ISymphony symphony) {
        this.symphony = symphony;
    }

    @Override
    public void onClick(View view) {
        symphony.viewFlipper.showNext();
    }
}
