package renlevia.universal.tv.remote.control;

/**
 * Video callbacks of the MitsaiTV app-install ad. The override only calls the superclass.
 */
class AppInstallAdListener extends com.google.android.gms.ads.l.a_2 {

    final MitsaiTV activity;

    AppInstallAdListener(MitsaiTV mitsaitv) {
        activity = mitsaitv;
    }

    @Override
    public void a() {
        super.a();
    }
}
