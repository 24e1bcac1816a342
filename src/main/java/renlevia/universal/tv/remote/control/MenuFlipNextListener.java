/*
 * Click listener that advances the IrRemoteFragment52 view flipper it holds to its next child on
 * every click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class MenuFlipNextListener implements android.view.View.OnClickListener {

    final IrRemoteFragment52 fragment;

    MenuFlipNextListener(IrRemoteFragment52 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewFlipper.showNext();
    }
}
