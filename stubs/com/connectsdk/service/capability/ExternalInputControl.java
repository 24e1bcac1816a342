// Stand-in for Connect SDK's ExternalInputControl (the library is not served).
package com.connectsdk.service.capability;

public interface ExternalInputControl extends CapabilityMethods {
    String[] Capabilities = {"ExternalInputControl.Picker.Launch"};

    void launchInputPicker(Launcher.AppLaunchListener listener);
}
