/*
 * Ends discovery and redraws the device list when its broadcast arrives.
 */
package app.remote.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DiscoveryReceiver extends BroadcastReceiver {
    final DeviceListFragment fragment;

    DiscoveryReceiver(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts within 200 ms of lastScanTime are ignored: a scan started at t=1000 is not
        // stopped by a broadcast at t=1150.
        if (System.currentTimeMillis() - fragment.lastScanTime <= 200L) {
            return;
        }
        fragment.stopDiscovery();
        fragment.refreshView();
    }
}
