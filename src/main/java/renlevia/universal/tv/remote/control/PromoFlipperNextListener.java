/*
 * Click handler that moves the flipper of the RemoteControlFragment40 host to its next child on
 * each click, whichever view was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class PromoFlipperNextListener implements View.OnClickListener {
    final RemoteControlFragment40 host;
    
    PromoFlipperNextListener(final RemoteControlFragment40 host) {
        this.host = host;
    }
    
    @Override
    public void onClick(final View view) {
        this.host.flipper.showNext();
    }
}
