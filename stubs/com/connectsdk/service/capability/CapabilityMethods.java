// Stand-in for Connect SDK's CapabilityMethods (the library is not served): what ConnectableDevice.getCapability hands out.
package com.connectsdk.service.capability;

public interface CapabilityMethods {
}
