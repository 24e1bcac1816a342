/*
 * Advances RemoteControlFragment44's flipper one child per click, returning to the first after the
 * last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteControlFragment44FlipperClickListener implements View.OnClickListener {
    final RemoteControlFragment44 _ctx;

    RemoteControlFragment44FlipperClickListener(RemoteControlFragment44 ctx) {
        this._ctx = ctx;
    }

    @Override
    public void onClick(View view1) {
        _ctx.flipper.showNext();
    }
}
