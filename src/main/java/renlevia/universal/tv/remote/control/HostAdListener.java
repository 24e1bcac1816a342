package renlevia.universal.tv.remote.control;

class HostAdListener extends com.google.android.gms.ads.AdListener {
    final IrRemoteActivity host;

    HostAdListener(final IrRemoteActivity host) {
        this.host = host;
    }

    /**
     * Each call to onAdClosed() asks the host activity to load a new ad request.
     */
    @Override
    public void onAdClosed() {
        this.host.loadAdRequest();
    }
}
