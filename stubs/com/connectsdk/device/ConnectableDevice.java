// Stand-in for Connect SDK's ConnectableDevice (the library is not served): a discovered stand-in TV
// (com.connectsdk.service.DeviceService), its connection and pairing, and what it offers.
package com.connectsdk.device;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    public final DeviceService service;
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private DeviceService.PairingType pairingType;

    public ConnectableDevice(DeviceService service) {
        this.service = service;
        this.pairingType = service.pairingType;
        service.device = this;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /** null keeps the pairing the TV asks for. */
    public void setPairingType(DeviceService.PairingType pairingType) {
        if (pairingType != null) {
            this.pairingType = pairingType;
        }
    }

    public boolean isConnected() {
        return service.connected;
    }

    public void connect() {
        if (!service.poweredOn) {
            failed(new ServiceCommandError(503, service.name + " is off"));
        } else if (service.connected || service.paired || pairingType == DeviceService.PairingType.NONE) {
            ready();
        } else {
            DeviceService.post(() -> {
                for (ConnectableDeviceListener l : listeners) {
                    l.onPairingRequired(this, service, pairingType);
                }
            });
            // A prompt on the TV's screen is accepted there by the viewer; a code has to come back through sendPairingKey.
            if (pairingType == DeviceService.PairingType.FIRST_SCREEN) {
                // This stub counts the prompt as accepted at once, so onDeviceReady follows
                // onPairingRequired; with the library, the TV reports ready only after the viewer
                // accepts.
                ready();
            }
        }
    }

    public void sendPairingKey(String pairingKey) {
        // The code is checked here against the pin setting; the library sends it to the TV, which
        // does the check.
        if (service.pin.equals(pairingKey)) {
            ready();
        } else {
            failed(new ServiceCommandError(401, "wrong pairing code for " + service.name));
        }
    }

    private void ready() {
        service.paired = true;
        service.connected = true;
        DeviceService.post(() -> {
            for (ConnectableDeviceListener l : listeners) {
                l.onDeviceReady(this);
            }
        });
    }

    private void failed(final ServiceCommandError error) {
        DeviceService.post(() -> {
            for (ConnectableDeviceListener l : listeners) {
                l.onConnectionFailed(this, error);
            }
        });
    }

    public void disconnect() {
        if (service.connected) {
            service.connected = false;
            DeviceService.post(() -> {
                for (ConnectableDeviceListener l : listeners) {
                    l.onDeviceDisconnected(this);
                }
            });
        }
    }

    public boolean hasCapability(String capability) {
        return service.capabilities.contains(capability);
    }

    public boolean hasAnyCapability(String... capabilities) {
        for (String capability : capabilities) {
            if (hasCapability(capability)) {
                return true;
            }
        }
        return false;
    }

    /** The TV itself, when it has any capability of that kind; else null. */
    public <T extends CapabilityMethods> T getCapability(Class<T> type) {
        for (String capability : service.capabilities) {
            if (capability.startsWith(type.getSimpleName() + ".")) {
                return type.cast(service);
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return service.name + " (" + service.ip + ")";
    }
}
