package renlevia.universal.tv.remote.control;

/**
 * Overrides a() only to call the superclass behavior unchanged.
 */
class GoToRemoteAdListener extends com.google.android.gms.ads.l.a_2 {
    final _GoToRemote remote;

   GoToRemoteAdListener(_GoToRemote _GoToRemote) {
        this.remote = _GoToRemote;
    }

    @Override
    public void a() {
        super.a();
    }
}
