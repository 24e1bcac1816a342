/*
 * Advances the fragment's view flipper by one child on each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class CardFlipperNextListener implements View.OnClickListener
{
    final RemoteControlFragment30 screen;
    
    CardFlipperNextListener(final RemoteControlFragment30 screen) {
        this.screen = screen;
    }
    
    @Override
    public void onClick(final View view) {
        // After the last child, showNext wraps back to the first.
        this.screen.viewFlipper.showNext();
    }
}
