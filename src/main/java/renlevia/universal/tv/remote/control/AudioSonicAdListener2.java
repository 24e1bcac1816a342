package renlevia.universal.tv.remote.control;

class AudioSonicAdListener2 extends com.google.android.gms.ads.b_2 {
    AudioSonicAdListener2(AudioSonic audioSonic) {
        super();
        this.audioSonic = audioSonic;
    }

    @Override
    public void a(int error) {
    }

    final AudioSonic audioSonic;
}
