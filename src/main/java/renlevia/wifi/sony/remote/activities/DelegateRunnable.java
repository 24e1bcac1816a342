package renlevia.wifi.sony.remote.activities;

/**
 * Has the activity connect the client service again (to the device it keeps).
 */
class DelegateRunnable implements Runnable {
    final SonyRemoteListener delegate;

    DelegateRunnable(SonyRemoteListener myTvListener) {
        this.delegate = myTvListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.delegate.activity.startClientService();
    }
}
