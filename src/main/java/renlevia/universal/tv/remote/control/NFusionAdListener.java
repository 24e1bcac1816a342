package renlevia.universal.tv.remote.control;

/**
 * Ad listener bound to one NFusionSTB; a() adds nothing to the superclass behaviour.
 */
class NFusionAdListener extends com.google.android.gms.ads.l.a_2 {

    final NFusionSTB stb;

    NFusionAdListener(NFusionSTB stb) {
        this.stb = stb;
    }

    @Override
    public void a() {
        super.a();
    }
}
