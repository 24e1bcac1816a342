package renlevia.universal.tv.remote.control;

import android.view.View;

class CelcusTVClickListener implements View.OnClickListener {
    final CelcusTV tv;

    CelcusTVClickListener(CelcusTV tv) {
        this.tv = tv;
    }

    /**
     * Each tap shows the flipper's next child, wrapping to the first after the last.
     */
    @Override
    public void onClick(View view) {
        tv.viewFlipper.showNext();
    }
}
