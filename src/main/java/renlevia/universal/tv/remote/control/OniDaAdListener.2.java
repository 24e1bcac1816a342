/*
 * Stores the given Onida activity; its a() override only calls super.a().
 */
package renlevia.universal.tv.remote.control;

class OniDaAdListener extends com.google.android.gms.ads.l.a_2 {
    final Onida activity;

    OniDaAdListener(Onida onida) {
        activity = onida;
    }

    @Override
    public void a() {
        super.a();
    }
}
