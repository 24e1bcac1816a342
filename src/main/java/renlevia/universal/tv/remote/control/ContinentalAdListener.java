package renlevia.universal.tv.remote.control;

/**
 * Keeps a reference to its owner, but a() only defers to the superclass.
 */
class ContinentalAdListener extends com.google.android.gms.ads.l.a_2 {

    final Continental owner;

    ContinentalAdListener(Continental continental)
    {
        owner = continental;
    }

    @Override
    public void a() {
        super.a();
    }
}
