package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Click listener that forwards every click, whichever view fired it, to the SamsungTV screen's
 * handleControlClick.
 */
class SamsungClickListener implements View.OnClickListener {
    final SamsungTV samsungTV;

    SamsungClickListener(SamsungTV samsungtv) {
        this.samsungTV = samsungtv;
    }

    @Override
    public void onClick(View view) {
        samsungTV.handleControlClick();
    }
}
