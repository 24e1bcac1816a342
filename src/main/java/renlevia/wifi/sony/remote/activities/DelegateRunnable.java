package renlevia.wifi.sony.remote.activities;

/**
 * Calls updateUi on the activity held by the wrapped listener.
 */
class DelegateRunnable implements Runnable {
    final SonyRemoteListener delegate;

    DelegateRunnable(SonyRemoteListener myTvListener) {
        this.delegate = myTvListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.delegate.activity.updateUi();
    }
}
