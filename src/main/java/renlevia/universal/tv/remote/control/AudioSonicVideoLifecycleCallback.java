package renlevia.universal.tv.remote.control;

class AudioSonicVideoLifecycleCallback extends com.google.android.gms.ads.l.a_2 {
    final AudioSonic audioSonic;

    AudioSonicVideoLifecycleCallback(AudioSonic audioSonic) {
        this.audioSonic = audioSonic;
    }

    /**
     * Adds no behaviour of its own; this only calls the base implementation.
     */
    @Override
    public void a() {
        super.a();
    }
}
