/*
 * Click listener for a RemoteControlFragment84 that calls showNext() on the fragment's vf field
 * every time its view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener20 implements View.OnClickListener {
    final RemoteControlFragment84 remote;

    FlipperNextClickListener20(RemoteControlFragment84 fragment) {
        this.remote = fragment;
    }

    @Override
    public void onClick(View view) {
        this.remote.vf.showNext();
    }
}
