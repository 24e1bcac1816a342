package renlevia.universal.tv.remote.control;

class AcerAdListener extends com.google.android.gms.ads.AdListener {
    final Acer tv;
    
    AcerAdListener(final Acer tv) {
        this.tv = tv;
    }
    
    @Override
    public void onAdClosed() {
        // onAdClosed() is passed straight to the screen's onAdClosed; no other callback is overridden here.
        this.tv.onAdClosed();
    }
}
