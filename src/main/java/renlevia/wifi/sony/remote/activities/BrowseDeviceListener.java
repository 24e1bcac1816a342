/*
 * Connection listener for the gallery activity's picked device that routes ready, disconnect and
 * failure events back to the activity. Each handler passes the static connectedDevice, not the
 * device argument it receives, so that field must point at the device being connected when events
 * arrive. Capability updates and pairing requests are ignored.
 */
package renlevia.wifi.sony.remote.activities;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.provider.CastDiscoveryProvider;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

class BrowseDeviceListener implements ConnectableDeviceListener {

    final BrowseGallerySony activity;

    BrowseDeviceListener(BrowseGallerySony activity) {this.activity = activity;}

    @Override
    public void onDeviceReady(ConnectableDevice device) {
        activity.onDeviceChanged(BrowseGallerySony.connectedDevice);
        CastDiscoveryProvider provider = new CastDiscoveryProvider(activity.getApplicationContext());
    }

    @Override
    public void onDeviceDisconnected(ConnectableDevice device) {
        activity.clearDeviceListener(BrowseGallerySony.connectedDevice);
    }

    @Override
    public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
        activity.handleConnectFailure(BrowseGallerySony.connectedDevice);
    }

    @Override
    public void onCapabilityUpdated(ConnectableDevice device, List<String> list, List<String> list1) {

    }

    @Override
    public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {

    }
}
