package renlevia.universal.tv.remote.control;

class VideoConAdListener extends com.google.android.gms.ads.b_2 {
    final VideoCon videoCon;

    VideoConAdListener(VideoCon videoCon) {
        this.videoCon = videoCon;
    }

    /**
     * Each time this callback fires, the activity asks for another ad through loadTriggerAd.
     */
    @Override
    public void a() {
        this.videoCon.loadTriggerAd();
    }
}
