/*
 * Click listener that moves the IrRemoteFragment53 view flipper it holds to its next child on
 * every click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class NavFlipNextListener implements android.view.View.OnClickListener {

    final IrRemoteFragment53 fragment;

    NavFlipNextListener(IrRemoteFragment53 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewFlipper.showNext();
    }
}
