package renlevia.universal.tv.remote.control;

import android.view.View;

class CardFlipperNextListener implements View.OnClickListener
{
    final FlipperRemoteScreen screen;
    
    CardFlipperNextListener(final FlipperRemoteScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public void onClick(final View view) {
        this.screen.viewFlipper.showNext();
    }
}
