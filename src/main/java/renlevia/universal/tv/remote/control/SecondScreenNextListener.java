/*
 * Click handler that advances the view flipper of a SecondRemoteFragment to its next child each
 * time the bound view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SecondScreenNextListener implements View.OnClickListener {

    final SecondRemoteFragment fragment;

    SecondScreenNextListener(SecondRemoteFragment secondremotefragment) {
        super();
        fragment = secondremotefragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewFlipper.showNext();
    }
}
