package renlevia.wifi.sony.remote.activities;

/**
 * Clears backPressedOnce when run. Setting it stays up to the activity.
 */
class ResetFlagRunnable implements Runnable {
    final RemoteActivity_Sony activity;

    ResetFlagRunnable(RemoteActivity_Sony myTv) {
        this.activity = myTv;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.backPressedOnce = false;
    }
}
