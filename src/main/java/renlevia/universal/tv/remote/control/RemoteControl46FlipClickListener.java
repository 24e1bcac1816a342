/*
 * Click listener that shows the next child of the held RemoteControlFragment46's flipper on each
 * click; the clicked view itself is not read.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteControl46FlipClickListener implements View.OnClickListener {
    final RemoteControlFragment46 fragment;

    RemoteControl46FlipClickListener(RemoteControlFragment46 fragment2) {
        this.fragment = fragment2;
    }

    public void onClick(View v) {
        this.fragment.flipper.showNext();
    }
}
