// Stand-in for Connect SDK's KeyControl (the library is not served).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Declares only the key methods, whereas Connect SDK's KeyControl also declares getKeyControl and
 * getKeyControlCapabilityLevel.
 */
public interface KeyControl extends CapabilityMethods {
    String[] Capabilities = {"KeyControl.Up", "KeyControl.Down", "KeyControl.Left", "KeyControl.Right",
            "KeyControl.OK", "KeyControl.Back", "KeyControl.Home", "KeyControl.KeyCode"};

    enum KeyCode { NUM_0, NUM_1, NUM_2, NUM_3, NUM_4, NUM_5, NUM_6, NUM_7, NUM_8, NUM_9, ENTER }

    void up(ResponseListener<Object> listener);

    void down(ResponseListener<Object> listener);

    void left(ResponseListener<Object> listener);

    void right(ResponseListener<Object> listener);

    void ok(ResponseListener<Object> listener);

    void back(ResponseListener<Object> listener);

    void home(ResponseListener<Object> listener);

    void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener);
}
