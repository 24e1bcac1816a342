/*
 * Click listener that advances the view flipper of the IrRemoteFragment75 it was built with to its
 * next child on each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipNextListener2 implements View.OnClickListener {
    private final IrRemoteFragment75 irRemoteFragment;

    FlipNextListener2(IrRemoteFragment75 irRemoteFragment) {
        this.irRemoteFragment = irRemoteFragment;
    }

    @Override
    public void onClick(View view) {
        irRemoteFragment.viewFlipper.showNext();
    }
}
