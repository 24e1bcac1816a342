/*
 * Ad listener holding an AudioSonic; its only override, onAdFailedToLoad, is empty, so load
 * failures do nothing.
 */
package renlevia.universal.tv.remote.control;

class AudioSonicAdListener2 extends com.google.android.gms.ads.AdListener {
    AudioSonicAdListener2(AudioSonic audioSonic) {
        super();
        this.audioSonic = audioSonic;
    }

    @Override
    public void onAdFailedToLoad(int error) {
    }

    final AudioSonic audioSonic;
}
