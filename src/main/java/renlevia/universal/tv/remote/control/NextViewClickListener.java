/*
 * Click handler moving the fragment's view flipper to its next child each time the view is
 * clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class NextViewClickListener implements View.OnClickListener {
    final IrRemoteFragment56 fragment;

    NextViewClickListener(IrRemoteFragment56 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewFlipper.showNext();

    }

}
