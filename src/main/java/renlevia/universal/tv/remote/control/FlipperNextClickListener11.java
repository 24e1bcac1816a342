/*
 * Click handler that advances the given fragment's view flipper one child, ignoring which view was
 * clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener11 implements View.OnClickListener {
    final IrRemoteFragment41 outer;

    FlipperNextClickListener11(IrRemoteFragment41 fragment) {
        outer = fragment;
    }

    @Override
    public void onClick(View view) {

        //Next inside view flipper
        outer.viewFlipper.showNext();

    }
}
