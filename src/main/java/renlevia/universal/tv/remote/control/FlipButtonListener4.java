/*
 * Click listener that advances the ViewFlipper of the given RemoteFragment16 to its next child on
 * every click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipButtonListener4 implements View.OnClickListener{

    final RemoteFragment16 remoteFragment16;

    FlipButtonListener4(RemoteFragment16 remoteFragment16) {
        this.remoteFragment16 = remoteFragment16;
    }

    @Override
    public void onClick(View view) {
        remoteFragment16.viewFlipper.showNext();}
}
