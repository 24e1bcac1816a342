package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.b_2;

/**
 * The error code is ignored; nothing is done when loading fails.
 */
class GoToRemoteAdListener3 extends b_2 {
    final _GoToRemote goToRemote;

    GoToRemoteAdListener3(_GoToRemote _GoToRemote) {
        this.goToRemote = _GoToRemote;
    }

    @Override
    public void a(int errorCode) {
    }
}
