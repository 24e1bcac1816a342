package renlevia.universal.tv.remote.control;

/**
 * Hands the a() callback back to the owner.
 */
class InterstitialAdListener2 extends com.google.android.gms.ads.b_2 {
    final IrRemoteActivity owner;

    InterstitialAdListener2(IrRemoteActivity irRemoteActivity) {
        this.owner = irRemoteActivity;
    }

    @Override
    public void a() {
        // Asks the owner to build and load another ad request.
        this.owner.loadAdRequest();
    }
}
