/*
 * Click listener that moves the viewFlipper held by the given VideoCon to its next page.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class VideoConNextClickListener implements View.OnClickListener {
    final VideoCon videoCon;

    VideoConNextClickListener(VideoCon vc) {
        videoCon = vc;
    }

    @Override
    public void onClick(View v) {
        videoCon.viewFlipper.showNext();
    }
}
