/*
 * Each click moves RemoteControlFragment45's flipper to its next child, wrapping around after the
 * last one.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteControlFragment45FlipperClickListener implements View.OnClickListener {
    final RemoteControlFragment45 _ctx;

    RemoteControlFragment45FlipperClickListener(RemoteControlFragment45 ctx) {
        this._ctx = ctx;
    }

    @Override
    public void onClick(View view1) {
        _ctx.flipper.showNext();
    }
}
