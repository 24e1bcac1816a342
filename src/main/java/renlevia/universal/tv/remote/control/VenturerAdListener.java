package renlevia.universal.tv.remote.control;

class VenturerAdListener extends com.google.android.gms.ads.AdListener {
    final VenturerTV venturer;

    VenturerAdListener(VenturerTV venturer) {
        this.venturer = venturer;
    }

    @Override
    public void onAdClosed() {
        // Every onAdClosed() callback is forwarded to the owning screen.
        venturer.handleAdEvent();
    }
}
