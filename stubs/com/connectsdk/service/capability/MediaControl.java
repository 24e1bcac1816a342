// Stand-in for Connect SDK's MediaControl (the library is not served).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaControl extends CapabilityMethods {
    String[] Capabilities = {"MediaControl.Play", "MediaControl.Rewind", "MediaControl.FastForward"};

    void play(ResponseListener<Object> listener);

    void rewind(ResponseListener<Object> listener);

    void fastForward(ResponseListener<Object> listener);
}
