package app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Refreshes the device list unless it was updated within the last 200 ms.
class ScanRetryReceiver extends BroadcastReceiver {
    private final DeviceListFragment owner;

    ScanRetryReceiver(DeviceListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A gap of 200 ms or less counts as fresh; for example, an update 150 ms ago skips the
        // refresh.
        boolean hasResult = System.currentTimeMillis() - owner.lastUpdateTime <= 200;

        if (!hasResult) {
            owner.refreshDevices();
            owner.updateVisibility();
        }
    }
}
