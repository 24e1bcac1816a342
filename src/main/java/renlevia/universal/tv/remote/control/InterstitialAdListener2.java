package renlevia.universal.tv.remote.control;

/**
 * Hands the onAdClosed() callback back to the owner.
 */
class InterstitialAdListener2 extends com.google.android.gms.ads.AdListener {
    final IrRemoteActivity owner;

    InterstitialAdListener2(IrRemoteActivity irRemoteActivity) {
        this.owner = irRemoteActivity;
    }

    @Override
    public void onAdClosed() {
        // Asks the owner to build and load another ad request.
        this.owner.loadAdRequest();
    }
}
