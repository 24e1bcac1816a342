package renlevia.roku.smart.rokutvremote.tvremote;

/**
 * Keeps the activity, but a() only defers to the parent class.
 */
class AdStateListener extends com.google.android.gms.ads.l.a_2 {
    final MainActivity_Roku activity;

    AdStateListener(MainActivity_Roku act) {
        activity = act;
    }

    @Override
    public void a() {
        super.a();
    }
}
