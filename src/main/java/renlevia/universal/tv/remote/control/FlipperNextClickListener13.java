/*
 * Click listener that advances the ViewFlipper of a RemoteControlFragment54 to its next child,
 * reading the fragment's flipper field each time a click arrives.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener13 implements View.OnClickListener {
    FlipperNextClickListener13(RemoteControlFragment54 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.flipper.showNext();
    }

    final RemoteControlFragment54 fragment;
}
