/*
 * Click handler that advances the viewFlipper of its IrRemoteFragment48 to the next child,
 * wrapping from the last to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class NextFlipperClickListenerB implements View.OnClickListener {
    final IrRemoteFragment48 fragment;

    NextFlipperClickListenerB(IrRemoteFragment48 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewFlipper.showNext();
    }
}
