// Stand-in for Connect SDK's TextInputControl (the library is not served).
package com.connectsdk.service.capability;

import com.connectsdk.core.TextInputStatusInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

/**
 * Unlike the library's TextInputControl, this stub omits getTextInputControl.
 */
public interface TextInputControl extends CapabilityMethods {
    String[] Capabilities = {"TextInputControl.Send", "TextInputControl.Enter", "TextInputControl.Delete",
            "TextInputControl.Subscribe"};

    interface TextInputStatusListener extends ResponseListener<TextInputStatusInfo> {
    }

    void sendText(String input);

    void sendEnter();

    void sendDelete();

    ServiceSubscription<TextInputStatusListener> subscribeTextInputStatus(TextInputStatusListener listener);
}
