/*
 * Click handler that calls showNext on the flipper field of the RemoteFragment it holds, whatever
 * view was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SecondFlipperClickListener implements View.OnClickListener {
    final RemoteFragment screen;

    SecondFlipperClickListener(RemoteFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.flipper.showNext();

    }
}
