/*
 * Each click calls showNext on the SamsungTV's viewFlipper, which wraps to its first child after
 * the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SamsungNextClickListener implements View.OnClickListener {
    final SamsungTV tv;

    SamsungNextClickListener(SamsungTV tv) {
        this.tv = tv;
    }

    @Override
    public void onClick(View view) {
        tv.viewFlipper.showNext();
    }

}
