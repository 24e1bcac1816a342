package renlevia.universal.tv.remote.control;

class BlaupunktAdListener2 extends com.google.android.gms.ads.l.a_2 {

    final BlaupunktTV blaupunktTV;

    /**
     * Holds the BlaupunktTV activity; a() only defers to the superclass.
     */
    BlaupunktAdListener2(BlaupunktTV blaupunktTV) {
        this.blaupunktTV = blaupunktTV;
    }

    @Override
    public void a() {
        super.a();
    }
}
