/*
 * Each click shows the CondorTV activity's next flipper child, wrapping to the first after the
 * last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class CondorNextClickListener implements View.OnClickListener {
    final CondorTV activity;

    CondorNextClickListener(CondorTV tv) {
        this.activity = tv;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewFlipper.showNext();
    }
}
