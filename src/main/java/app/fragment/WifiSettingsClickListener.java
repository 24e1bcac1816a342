/*
 * Opens the system Wi-Fi settings screen when its view is clicked, using the owning fragment to
 * start the activity.
 */
package app.fragment;

import android.content.Intent;
import android.view.View;

class WifiSettingsClickListener implements View.OnClickListener {
    private final DeviceListFragment owner;

    WifiSettingsClickListener(DeviceListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The settings action is a standard platform intent, so no target component is named.
        Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
        owner.startActivity(intent);
    }
}
