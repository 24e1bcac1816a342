/*
 * Click listener that moves the flipper of the IrRemoteFragment43 it was created with to its next
 * child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class NextFlipListener implements View.OnClickListener {
    final IrRemoteFragment43 owner;

    NextFlipListener(IrRemoteFragment43 screen) {
        owner = screen;
    }

    @Override
    public void onClick(View view) {
        owner.flipper.showNext();
    }
}
