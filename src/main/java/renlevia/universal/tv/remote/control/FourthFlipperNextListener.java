/*
 * Moves the fragment's flipper to its next child on each click. It reads the flipper field at
 * click time, so the fragment must have set it first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FourthFlipperNextListener implements View.OnClickListener {
    final IrRemoteFragment46 fragment;

    FourthFlipperNextListener(IrRemoteFragment46 irRemoteFragment46) {
        this.fragment = irRemoteFragment46;
    }

    @Override
    public void onClick(View v) {
        this.fragment.flipper.showNext();
    }
}
