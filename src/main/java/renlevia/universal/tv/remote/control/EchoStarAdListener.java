package renlevia.universal.tv.remote.control;

/**
 * Keeps a reference to its owner, but a() only defers to the superclass.
 */
class EchoStarAdListener extends com.google.android.gms.ads.l.a_2 {

    final EchoStar owner;

    EchoStarAdListener(EchoStar echoStar)
    {
        owner = echoStar;
    }
    @Override
    public void a() {
        super.a();
    }
}
