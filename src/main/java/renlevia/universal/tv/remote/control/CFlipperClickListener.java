/*
 * Click handler that moves the given fragment's view flipper to its next child, whichever view was
 * clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class CFlipperClickListener implements View.OnClickListener {
    final RemoteControlFragment49 fragment;

    CFlipperClickListener(RemoteControlFragment49 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        //Next inside view flipper
        fragment.viewFlipper.showNext();

    }
}
