/*
 * Opens the system Wi-Fi settings screen through the fragment with the standard
 * ACTION_WIFI_SETTINGS intent, so the user can change networks.
 */
package app.remote.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class WifiSettingsListener implements View.OnClickListener {
    final DeviceListFragment fragment;

    WifiSettingsListener(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
