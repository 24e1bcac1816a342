package renlevia.universal.tv.remote.control;

import android.view.View;

// switches the host's flipper to its next view when clicked
class FlipperNextClickListener2 implements View.OnClickListener {
    /**
     * The host's viewFlipper must already be assigned when the first click arrives.
     */
    final IrRemoteFragment8 flipperHost;

    FlipperNextClickListener2(IrRemoteFragment8 flipperHost){
        this.flipperHost = flipperHost;
    }

    @Override
    public void onClick(View v) {
        flipperHost.viewFlipper.showNext();
    }
}
