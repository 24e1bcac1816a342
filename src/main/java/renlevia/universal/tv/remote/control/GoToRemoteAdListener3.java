/*
 * Ad listener kept by a _GoToRemote instance whose only override, the load-failure callback, does
 * nothing with the error code.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class GoToRemoteAdListener3 extends AdListener {
    final _GoToRemote goToRemote;

    GoToRemoteAdListener3(_GoToRemote _GoToRemote) {
        this.goToRemote = _GoToRemote;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
