/*
 * Forwards the soft keyboard's delete key to the TV's text input.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.KeyEvent;
import android.view.View;

class DeleteKeyListener implements View.OnKeyListener {
    final WifiTv tv;

    DeleteKeyListener(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN counts, so one press and release sends one delete; returning false lets
        // the field handle the key as well.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            tv.getTextInputControl().sendDelete();
        }
        return false;
    }
}
