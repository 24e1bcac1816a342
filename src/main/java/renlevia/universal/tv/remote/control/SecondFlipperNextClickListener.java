package renlevia.universal.tv.remote.control;

import android.view.View;

// switches the host's flipper to its next view when clicked
class SecondFlipperNextClickListener implements View.OnClickListener {
    /**
     * The host's viewFlipper must already be assigned before any click reaches this listener.
     */
    final RemoteControlFragment4 flipperHost;

    SecondFlipperNextClickListener(RemoteControlFragment4 flipperHost){
        this.flipperHost = flipperHost;
    }

    @Override
    public void onClick(View v) {
        flipperHost.viewFlipper.showNext();
    }
}
