/*
 * Ad listener bound to a VideoCon; its onAdFailedToLoad override is empty, so failed ad loads are
 * ignored.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class VideoConAdListener2 extends AdListener {
    final VideoCon videoCon;

    VideoConAdListener2(VideoCon videoCon){
        this.videoCon= videoCon;
    }

    @Override
    public void onAdFailedToLoad(int event) {
    }
}
