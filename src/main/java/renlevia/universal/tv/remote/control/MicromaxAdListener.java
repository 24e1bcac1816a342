package renlevia.universal.tv.remote.control;

class MicromaxAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final MicromaxTV micromaxTV;

    MicromaxAdListener(MicromaxTV tv) {
        this.micromaxTV = tv;
    }

    @Override
    public void onVideoEnd() {
        // Adds nothing beyond the inherited behaviour of onVideoEnd().
        super.onVideoEnd();
    }
}
