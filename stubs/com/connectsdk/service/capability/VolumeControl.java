// Stand-in for Connect SDK's VolumeControl (the library is not served).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

/**
 * Unlike the library's VolumeControl, this stub has no getVolume, setVolume, getMute or
 * subscribeVolume.
 */
public interface VolumeControl extends CapabilityMethods {
    String[] Capabilities = {"VolumeControl.UpDown", "VolumeControl.Mute.Set", "VolumeControl.Mute.Subscribe"};

    interface VolumeListener extends ResponseListener<Float> {
    }

    interface MuteListener extends ResponseListener<Boolean> {
    }

    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);

    void setMute(boolean isMute, ResponseListener<Object> listener);

    ServiceSubscription<MuteListener> subscribeMute(MuteListener listener);
}
