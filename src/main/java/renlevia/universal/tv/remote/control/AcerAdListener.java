package renlevia.universal.tv.remote.control;

class AcerAdListener extends com.google.android.gms.ads.b_2 {
    final Acer tv;
    
    AcerAdListener(final Acer tv) {
        this.tv = tv;
    }
    
    @Override
    public void a() {
        // a() is passed straight to the screen's onAdClosed; no other callback is overridden here.
        this.tv.onAdClosed();
    }
}
