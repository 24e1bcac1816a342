// Stand-in for Connect SDK's com.connectsdk.core.TextInputStatusInfo (the library is not served).
package com.connectsdk.core;

public class TextInputStatusInfo {
    private final boolean focused;

    public TextInputStatusInfo(boolean focused) {
        this.focused = focused;
    }

    /** True while a text field on the TV has the focus. */
    public boolean isFocused() {
        return focused;
    }
}
