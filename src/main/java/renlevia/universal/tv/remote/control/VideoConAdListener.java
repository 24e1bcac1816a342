package renlevia.universal.tv.remote.control;

class VideoConAdListener extends com.google.android.gms.ads.AdListener {
    final VideoCon videoCon;

    VideoConAdListener(VideoCon videoCon) {
        this.videoCon = videoCon;
    }

    /**
     * Each time this callback fires, the activity asks for another ad through loadTriggerAd.
     */
    @Override
    public void onAdClosed() {
        this.videoCon.loadTriggerAd();
    }
}
