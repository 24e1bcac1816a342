/*
 * Starts a connection to the device tapped in the picker list and stores it in the static
 * WifiTv.selectedDevice, which the other listeners read.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;
import android.widget.AdapterView;

import com.connectsdk.device.ConnectableDevice;

class DeviceSelectListener implements AdapterView.OnItemClickListener {
    final WifiTv tv;

    DeviceSelectListener(final WifiTv wifiTv) {
        this.tv = wifiTv;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        WifiTv.selectedDevice = (ConnectableDevice)parent.getItemAtPosition(position);
        // The listener is added before connect(), so ready, pairing and failure events from this
        // connection reach DeviceEventListener.
        WifiTv.selectedDevice.addListener(this.tv.deviceListener);
        WifiTv.selectedDevice.setPairingType(null);
        WifiTv.selectedDevice.connect();
        this.tv.devicePicker.pickDevice(WifiTv.selectedDevice);
    }
}
