/*
 * Click listener that moves the ViewFlipper in the given RemoteControlFragment41's v_flipper field
 * to its next child on each tap.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipNextClickListener4 implements View.OnClickListener {

    final RemoteControlFragment41 flipperHolder;

    FlipNextClickListener4(RemoteControlFragment41 flipperHolder) {

        this.flipperHolder = flipperHolder;
    }

    @Override
    public void onClick(View v) {

        flipperHolder.v_flipper.showNext();
    }
}
