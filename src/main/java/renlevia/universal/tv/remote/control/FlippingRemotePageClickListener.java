/*
 * Advances the page's view flipper to its next child each time the attached view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlippingRemotePageClickListener implements View.OnClickListener {
    final FlippingRemotePage page;

    FlippingRemotePageClickListener(FlippingRemotePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        this.page.viewFlipper.showNext();
    }
}
