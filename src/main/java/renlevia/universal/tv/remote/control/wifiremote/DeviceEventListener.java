/*
 * Reacts to connection events of the device picked in DeviceSelectListener and passes them on to
 * WifiTv. When the device is ready it closes any open pairing dialog, hands over to WifiTv and
 * records a flag in shared preferences. Pairing requests open the dialog that fits the pairing
 * type. Disconnects and failures are passed on as well, always with the static
 * WifiTv.selectedDevice rather than the device the callback receives.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

class DeviceEventListener implements ConnectableDeviceListener {
    final WifiTv tv;

    DeviceEventListener(final WifiTv wifiTv) {
        this.tv = wifiTv;
    }

    @Override
    public void onDeviceReady(final ConnectableDevice device) {
        if (this.tv.pairingAlertDialog.isShowing()) {
            this.tv.pairingAlertDialog.dismiss();
        }
        if (this.tv.pairingCodeDialog.isShowing()) {
            this.tv.pairingCodeDialog.dismiss();
        }
        this.tv.handleDeviceReady(WifiTv.selectedDevice);

        // Stores 1 under smart_rate_us_id in the smart_rate_us file. Wifi_ListTv.onBackPressed
        // compares this key with 1 to choose its toast, and the value persists across app
        // restarts.
        SharedPreferences editor = this.tv.getSharedPreferences("smart_rate_us", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = editor.edit();
        editor1.putInt("smart_rate_us_id", 1);
        editor1.apply();
    }

    @Override
    public void onDeviceDisconnected(final ConnectableDevice device) {
        this.tv.handleDeviceDisconnected(WifiTv.selectedDevice);
        Toast.makeText(this.tv.getApplicationContext(), "Device Disconnected", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPairingRequired(final ConnectableDevice device, final DeviceService service, final DeviceService.PairingType pairingType) {
        // A first-screen request shows the confirmation dialog, while PIN and mixed pairing need a
        // typed code. Any other pairing type opens no dialog.
        switch (pairingType) {
            case FIRST_SCREEN: {
                this.tv.pairingAlertDialog.show();
                break;
            }
            case PIN_CODE:
            case MIXED: {
                this.tv.pairingCodeDialog.show();
                break;
            }
        }
    }

    @Override
    public void onConnectionFailed(final ConnectableDevice device, final ServiceCommandError error) {
        this.tv.handleConnectionFailed(WifiTv.selectedDevice);
    }

    @Override
    public void onCapabilityUpdated(final ConnectableDevice device, final List<String> added, final List<String> removed) {
    }
}
