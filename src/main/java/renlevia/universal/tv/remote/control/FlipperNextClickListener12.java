package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener12 implements View.OnClickListener {
    final FlipperRemote remoteControlFragment;

    FlipperNextClickListener12(FlipperRemote fragment) {
        this.remoteControlFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // ViewFlipper's showNext wraps from the last child back to the first.
        remoteControlFragment.viewFlipper.showNext();
    }
}
