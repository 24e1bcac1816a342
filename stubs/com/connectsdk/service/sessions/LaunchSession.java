// Stand-in for Connect SDK's LaunchSession (the library is not served): something the stand-in TV opened and can close.
package com.connectsdk.service.sessions;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.listeners.ResponseListener;

public class LaunchSession {
    public enum Kind { APP, INPUT_PICKER, MEDIA }

    public final DeviceService service;
    public final Kind kind;
    public final String id;

    public LaunchSession(DeviceService service, Kind kind, String id) {
        this.service = service;
        this.kind = kind;
        this.id = id;
    }

    public void close(ResponseListener<Object> listener) {
        service.closeLaunchSession(this, listener);
    }
}
