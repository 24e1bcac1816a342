// Stand-in for Connect SDK's DiscoveryManager (the library is not served): discovery finds the stand-in TV that the
// settings describe (com.connectsdk.service.DeviceService) at its configured address, instead of scanning the network.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import java.util.LinkedHashMap;
import java.util.Map;

public class DiscoveryManager {
    public enum PairingLevel { OFF, ON }

    private static DiscoveryManager instance;
    private final Map<String, ConnectableDevice> compatibleDevices = new LinkedHashMap<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;

    /** The first call makes the manager; later calls keep it, and with it the devices found. */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager();
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new Error("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    /** With pairing off, a TV that asks for pairing is not offered. */
    public void start() {
        // The device is found at once, so it is in getCompatibleDevices when start returns; the
        // library finds devices later and reports them through its discovery listeners.
        DeviceService tv = new DeviceService();
        if (!compatibleDevices.containsKey(tv.ip)
                && (pairingLevel == PairingLevel.ON || tv.pairingType == DeviceService.PairingType.NONE)) {
            compatibleDevices.put(tv.ip, new ConnectableDevice(tv));
        }
    }

    public Map<String, ConnectableDevice> getCompatibleDevices() {
        return compatibleDevices;
    }
}
