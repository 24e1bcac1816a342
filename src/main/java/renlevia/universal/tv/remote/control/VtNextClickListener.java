/*
 * Moves the host fragment's flipper to its next child on every click of the attached view.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class VtNextClickListener implements View.OnClickListener {
    VtNextClickListener(RemoteControlFragment91 fragment) {
        this.host = fragment;
    }

    final RemoteControlFragment91 host;

    @Override public void onClick(View v) {
        host.flipper.showNext();
    }
}
