/*
 * Click handler that steps the Nikai activity's view flipper to its next child on every click of
 * the bound view.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class NikaiNextListener implements View.OnClickListener {

    final Nikai activity;

    NikaiNextListener(Nikai nikai) {
        super();
        activity = nikai;
    }

    @Override
    public void onClick(View view) {
        activity.viewFlipper.showNext();
    }
}
