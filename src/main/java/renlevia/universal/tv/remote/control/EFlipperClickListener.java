/*
 * Click handler that moves the given fragment's view flipper to its next child, whichever view was
 * clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class EFlipperClickListener implements View.OnClickListener {
    final RemoteControlFragment50 fragment;

    EFlipperClickListener(RemoteControlFragment50 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        //Next inside view flipper
        fragment.viewFlipper.showNext();

    }
}
