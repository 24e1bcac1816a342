package renlevia.universal.tv.remote.control;

class SabaAdListener extends com.google.android.gms.ads.b_2 {
    final SabaTV owner;

    SabaAdListener(SabaTV owner)
    {
        this.owner = owner;
    }

    /**
     * The error code is ignored, so a failure triggers nothing here.
     */
    @Override
    public void a(int errorCode) {

    }
}
