// Stand-in for Connect SDK's ToastControl (the library is not served): the project only asks whether the TV has it.
package com.connectsdk.service.capability;

public interface ToastControl extends CapabilityMethods {
    String[] Capabilities = {"ToastControl.Show"};
}
