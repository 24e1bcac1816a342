package renlevia.universal.tv.remote.control;

class HostAdListener extends com.google.android.gms.ads.b_2 {
    final IrRemoteActivity host;

    HostAdListener(final IrRemoteActivity host) {
        this.host = host;
    }

    /**
     * Each call to a() asks the host activity to load a new ad request.
     */
    @Override
    public void a() {
        this.host.loadAdRequest();
    }
}
