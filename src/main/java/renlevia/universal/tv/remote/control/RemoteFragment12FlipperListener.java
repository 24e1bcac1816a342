/*
 * Any tap advances the RemoteFragment12 host's viewFlipper to its next child, wrapping from last
 * to first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteFragment12FlipperListener implements View.OnClickListener {
    final RemoteFragment12 host;
    RemoteFragment12FlipperListener(RemoteFragment12 fragment)
    {
        host=fragment;

    }
    @Override
    public void onClick(View view) {

        host.viewFlipper.showNext();
    }
}
