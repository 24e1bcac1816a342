package renlevia.wifi.sony.remote.activities;

/**
 * Shows the PIN dialog again, on whichever thread this is posted to.
 */
class ActivityRunnable implements Runnable {
    final RemoteActivity_Sony activity;

    ActivityRunnable(RemoteActivity_Sony myTv) {
        this.activity = myTv;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.showAuthDialog();
    }
}
