/*
 * Flips RemoteFragment26's viewFlipper to its next child on each click; viewFlipper must be set
 * before the first click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteFragment26NextListener implements View.OnClickListener {

    final RemoteFragment26 host;

    RemoteFragment26NextListener(RemoteFragment26 host) {
        this.host = host;
    }

    public void onClick(View v) {
        this.host.viewFlipper.showNext();
    }
}
