/*
 * Click listener that steps the view flipper of its RemoteFragment24 to the next child each time
 * the view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ColorFlipNextListener implements android.view.View.OnClickListener {

    final RemoteFragment24 fragment;

    ColorFlipNextListener(RemoteFragment24 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewFlipper.showNext();
    }
}
