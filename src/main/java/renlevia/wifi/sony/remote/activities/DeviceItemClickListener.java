/*
 * List click handler that stores the tapped device in the gallery activity's static
 * connectedDevice, attaches the activity's listener, clears the pairing type, starts connecting
 * and then tells the picker.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;
import android.widget.AdapterView;

import com.connectsdk.device.ConnectableDevice;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {

    final BrowseGallerySony activity;

    DeviceItemClickListener(BrowseGallerySony activity) {this.activity = activity;}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item must be a ConnectableDevice, or the cast throws ClassCastException.
        BrowseGallerySony.connectedDevice = (ConnectableDevice) parent.getItemAtPosition(position);
        BrowseGallerySony.connectedDevice.addListener(activity.deviceListener);
        BrowseGallerySony.connectedDevice.setPairingType(null);
        BrowseGallerySony.connectedDevice.connect();
        activity.devicePicker.pickDevice(BrowseGallerySony.connectedDevice);
    }
}
