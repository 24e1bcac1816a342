/*
 * Click listener that shows the next child of the given fragment's view flipper each time it is
 * clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipClickListener2 implements View.OnClickListener {

    final IrRemoteFragment16 fragment;

    FlipClickListener2(IrRemoteFragment16 irRemoteFragment16) {
        this.fragment=irRemoteFragment16;

    }

    @Override
    public void onClick(View v) {
        fragment.viewFlipper.showNext();
    }
}
