/*
 * Click listener that advances the view flipper of the given IrRemoteFragment12 to its next child
 * on every click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Holds the fragment so each click can reach its viewFlipper field.
 */
class FlipButtonListener2 implements View.OnClickListener {
    final IrRemoteFragment12 fragment;
    FlipButtonListener2(IrRemoteFragment12 irRemoteFragment12) { fragment = irRemoteFragment12; }
    @Override
    public void onClick(View v) {fragment.viewFlipper.showNext(); }
}
