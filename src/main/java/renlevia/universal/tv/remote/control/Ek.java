/*
 * Click listener that advances the given NFusionSTB activity's view flipper to its next child on
 * each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class NFusionFlipperNextListener implements View.OnClickListener {
    final NFusionSTB activity;
    NFusionFlipperNextListener(NFusionSTB nFusionSTB) {activity = nFusionSTB;}
    @Override
    public void onClick(View v) {activity.viewFlipper.showNext(); }
}
