package renlevia.universal.tv.remote.control;

class ArcelikAdListener2 extends com.google.android.gms.ads.AdListener {
    final Arcelik owner;

    ArcelikAdListener2(final Arcelik owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        // Each call to onAdClosed() is forwarded to the owner's loadTriggerAd.
        this.owner.loadTriggerAd();
    }
}
