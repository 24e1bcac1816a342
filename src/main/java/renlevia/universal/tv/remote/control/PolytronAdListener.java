package renlevia.universal.tv.remote.control;

class PolytronAdListener extends com.google.android.gms.ads.AdListener {

    final Polytron screen;

    PolytronAdListener(Polytron screen) {
        this.screen = screen;
    }

    /**
     * Forwards the ad callback to the owning Polytron screen's onTriggerAdClosed().
     */
    @Override
    public void onAdClosed() {
        screen.onTriggerAdClosed();
    }
}
