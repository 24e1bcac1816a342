// Stand-in for Connect SDK's PowerControl (the library is not served).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface PowerControl extends CapabilityMethods {
    void powerOff(ResponseListener<Object> listener);
}
