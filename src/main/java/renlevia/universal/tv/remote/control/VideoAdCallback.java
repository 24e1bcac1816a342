package renlevia.universal.tv.remote.control;

class VideoAdCallback extends com.google.android.gms.ads.l.a_2 {
    final VideoCon videoCon;

    VideoAdCallback(VideoCon owner) {
        super();
        videoCon = owner;
    }

    @Override
    public void a() {
        super.a();
    }
}
