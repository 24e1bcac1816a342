// Stand-in for Connect SDK's WebAppLauncher (the library is not served): the project only holds it.
package com.connectsdk.service.capability;

public interface WebAppLauncher extends CapabilityMethods {
}
