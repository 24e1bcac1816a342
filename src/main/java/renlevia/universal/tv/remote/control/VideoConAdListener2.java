package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

/**
 * The overridden callback ignores its argument and never uses the stored VideoCon.
 */
class VideoConAdListener2 extends b_2 {
    final VideoCon videoCon;

    VideoConAdListener2(VideoCon videoCon){
        this.videoCon= videoCon;
    }

    @Override
    public void a(int event) {
    }
}
