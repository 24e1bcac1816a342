// Stand-in for Connect SDK's PlaylistControl (the library is not served): the project only holds it.
package com.connectsdk.service.capability;

public interface PlaylistControl extends CapabilityMethods {
}
