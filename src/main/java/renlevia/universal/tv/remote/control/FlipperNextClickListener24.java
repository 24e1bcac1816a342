/*
 * Shows the next child of the viewFlipper held by the given IrRemoteFragment74 each time the view
 * this listener is attached to is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener24 implements View.OnClickListener {

    final IrRemoteFragment74 mainActivity;

    FlipperNextClickListener24(IrRemoteFragment74 activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.viewFlipper.showNext();
    }
}
