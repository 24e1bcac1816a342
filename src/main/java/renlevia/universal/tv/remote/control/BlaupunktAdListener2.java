package renlevia.universal.tv.remote.control;

class BlaupunktAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final BlaupunktTV blaupunktTV;

    /**
     * Holds the BlaupunktTV activity; onVideoEnd() only defers to the superclass.
     */
    BlaupunktAdListener2(BlaupunktTV blaupunktTV) {
        this.blaupunktTV = blaupunktTV;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
