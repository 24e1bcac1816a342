/*
 * Re-evaluates what the device list fragment shows, without changing the list itself.
 */
package app.fragment;

class RefreshRunnable implements Runnable {
    private final DeviceListFragment owner;

    RefreshRunnable(DeviceListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.updateVisibility();
    }
}
