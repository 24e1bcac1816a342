package renlevia.universal.tv.remote.control;

class VenturerAdLoadedListener extends com.google.android.gms.ads.l.a_2 {

    final VenturerTV tv;

    VenturerAdLoadedListener(final VenturerTV activity) {
        this.tv = activity;
    }

    /**
     * Only calls the parent; the held screen is unused.
     */
    @Override
    public void a() {
        super.a();
    }
}
