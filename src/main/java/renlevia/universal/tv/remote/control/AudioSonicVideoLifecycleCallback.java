/*
 * Video lifecycle callback holding an AudioSonic reference; its only override, onVideoEnd, just
 * calls the default implementation.
 */
package renlevia.universal.tv.remote.control;

class AudioSonicVideoLifecycleCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final AudioSonic audioSonic;

    AudioSonicVideoLifecycleCallback(AudioSonic audioSonic) {
        this.audioSonic = audioSonic;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
