/*
 * Click handler that sends the digit 9 key code through WifiTv's keyControl, without a result
 * listener.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

import com.connectsdk.service.capability.KeyControl;

class NineKeyListener implements View.OnClickListener {
    final WifiTv tv;

    NineKeyListener(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public void onClick(View v) {
        tv.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_9, null);
    }
}
