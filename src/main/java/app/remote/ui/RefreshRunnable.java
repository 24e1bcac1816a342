/*
 * Only calls the fragment's refreshView, so a refresh can be posted to run later.
 */
package app.remote.ui;

class RefreshRunnable implements Runnable {
    final DeviceListFragment fragment;

    RefreshRunnable(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshView();
    }
}
