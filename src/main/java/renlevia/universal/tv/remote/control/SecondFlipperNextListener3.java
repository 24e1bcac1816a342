/*
 * Forwards each click to showNext on the vf field of the RemoteControlFragment96 passed in at
 * construction.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SecondFlipperNextListener3 implements View.OnClickListener{
    final RemoteControlFragment96 screen;

    SecondFlipperNextListener3(RemoteControlFragment96 screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.vf.showNext();
    }
}
