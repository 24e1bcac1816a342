/*
 * Click handler that advances the fragment's view flipper; the flipper is read at click time, so
 * it must exist before any click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class NextFlipperClickListener3 implements View.OnClickListener {
    final RemoteControlFragment76 fragment;

    NextFlipperClickListener3(RemoteControlFragment76 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.viewFlipper.showNext();

    }
}
