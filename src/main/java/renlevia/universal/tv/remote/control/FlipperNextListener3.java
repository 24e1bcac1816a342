/*
 * Moves the fragment's flipper to its next child each time the view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextListener3 implements View.OnClickListener
{
    final RemoteControlFragment29 fragment;
    
    FlipperNextListener3(final RemoteControlFragment29 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        // From the last child, showNext goes back to the first.
        this.fragment.flipper.showNext();
    }
}
