/*
 * Click handler that advances the flipper of its IrRemoteFragment47 to the next child, wrapping
 * from the last child to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class NextFlipperClickListener2 implements View.OnClickListener {
    final IrRemoteFragment47 fragment;

    NextFlipperClickListener2(IrRemoteFragment47 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.flipper.showNext();
    }
}
