/*
 * Listener tied to a ScottTV activity whose one callback, a, only runs the parent class's
 * behaviour.
 */
package renlevia.universal.tv.remote.control;

class ScottAdListener extends com.google.android.gms.ads.l.a_2 {

    final ScottTV activity;

    ScottAdListener(ScottTV scotttv) {
        super();
        activity = scotttv;
    }

    @Override
    public void a() {
        super.a();
    }
}
