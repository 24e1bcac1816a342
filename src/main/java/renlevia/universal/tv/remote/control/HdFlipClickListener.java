package renlevia.universal.tv.remote.control;

import android.view.View;

class HdFlipClickListener
        implements View.OnClickListener {
    final Hd owner;

    HdFlipClickListener(Hd _owner) {
        this.owner = _owner;
    }

    @Override
    public void onClick(View v) {
        // Each click moves to the next child; ViewFlipper wraps from the last child back to the
        // first.
        this.owner.viewFlipper.showNext();
    }
}
