/*
 * Click handler that advances the RemoteControlFragment94 view flipper by one child; past the last
 * child, ViewFlipper wraps round to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipNextClickListenerB implements View.OnClickListener {
    final RemoteControlFragment94 flipHostB;

    FlipNextClickListenerB(RemoteControlFragment94 owner) {
        flipHostB = owner;
    }

    @Override
    public void onClick(View view) {
        flipHostB.viewFlipper.showNext();
    }
}
