/*
 * Steps the RemoteFragment30 owner's viewFlipper to its next child on each click; showNext() wraps
 * from the last child back to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener25 implements View.OnClickListener {
    final RemoteFragment30 owner;

    FlipperNextClickListener25(RemoteFragment30 remoteFragment30) {
        this.owner = remoteFragment30;
    }

    @Override
    public void onClick(View view) {
        this.owner.viewFlipper.showNext();
    }
}
