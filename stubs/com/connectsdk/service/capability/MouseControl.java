// Stand-in for Connect SDK's MouseControl (the library is not served).
package com.connectsdk.service.capability;

public interface MouseControl extends CapabilityMethods {
    String[] Capabilities = {"MouseControl.Connect", "MouseControl.Move", "MouseControl.Click", "MouseControl.Scroll"};

    void connectMouse();

    void move(double dx, double dy);

    void scroll(double dx, double dy);

    void click();
}
