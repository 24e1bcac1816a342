package renlevia.universal.tv.remote.control;

class KoganTvAdListener extends com.google.android.gms.ads.b_2 {
    final KoganTV_42HVAA activity;

    KoganTvAdListener(KoganTV_42HVAA activity) {
        this.activity = activity;
    }

    /**
     * Empty override: any int passed in is ignored.
     */
    @Override
    public void a(int errorCode) {
    }
}
