/*
 * Each click moves the fragment's view flipper to its next child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ScreenFlipperNextListener implements View.OnClickListener
{
    final IrRemoteFragment29 fragment;
    
    ScreenFlipperNextListener(final IrRemoteFragment29 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        // From the last child, showNext returns to the first.
        this.fragment.viewFlipper.showNext();
    }
}
