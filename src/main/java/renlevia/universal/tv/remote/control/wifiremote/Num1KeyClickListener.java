/*
 * Click handler that sends the digit 1 key code through the screen's key control, which must be
 * set before any click.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

import com.connectsdk.service.capability.KeyControl;

class Num1KeyClickListener implements View.OnClickListener
{
    final WifiTv tv;

    Num1KeyClickListener(WifiTv tv)
    {
        this.tv = tv;
    }

    @Override
    public void onClick(View v)
    {
        tv.keyControl.sendKeyCode(KeyControl.KeyCode.NUM_1, null);
    }
}
