/*
 * Click handler that shows the next child of RemoteControlFragment43's viewFlipper, wrapping from
 * the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteControlFragment43FlipperClickListener implements View.OnClickListener {
    final RemoteControlFragment43 _ctx;

    RemoteControlFragment43FlipperClickListener(RemoteControlFragment43 ctx) {
        this._ctx = ctx;
    }

    @Override
    public void onClick(View view1) {
        _ctx.viewFlipper.showNext();
    }
}
