/*
 * Click handler that moves the given fragment's view flipper forward one child on each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperClickListener3 implements View.OnClickListener {
    final IrRemoteFragment30 fragment;

    FlipperClickListener3(IrRemoteFragment30 irRemoteFragment10) {
        this.fragment = irRemoteFragment10;
    }

    @Override
    public void onClick(View view) {
        // showNext wraps from the last child to the first, so repeated clicks cycle.
        this.fragment.viewFlipper.showNext();
    }
}
