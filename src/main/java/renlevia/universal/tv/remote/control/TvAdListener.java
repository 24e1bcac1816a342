package renlevia.universal.tv.remote.control;

class TvAdListener extends com.google.android.gms.ads.b_2 {

    final MicromaxTV tv;

    TvAdListener(MicromaxTV tv) {
        this.tv = tv;

    }

    /**
     * Load failures are ignored; errorCode is not used.
     */
    @Override
    public void a(int errorCode) {
    }
}
