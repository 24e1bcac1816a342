package renlevia.universal.tv.remote.control;

import android.view.View;

class VideoConClickListener implements View.OnClickListener {
    VideoConClickListener(VideoCon videoCon) {
        this.videoCon = videoCon;
    }

    final VideoCon videoCon;

    /**
     * Every click on the attached view goes to VideoCon.showTriggerAd.
     */
    @Override public void onClick(View v) {
        videoCon.showTriggerAd();
    }
}
