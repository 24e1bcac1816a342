package renlevia.universal.tv.remote.control;

class AdClosedListenerAdapter extends com.google.android.gms.ads.l.a_2 {
    final Acer activity;

    AdClosedListenerAdapter(Acer acer) {
        activity = acer;
    }

    /**
     * Defers wholly to the superclass and adds no behaviour of its own.
     */
    @Override
    public void a() {
        super.a();
    }
}
