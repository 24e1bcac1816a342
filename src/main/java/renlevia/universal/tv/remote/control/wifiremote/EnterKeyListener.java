/*
 * Sends Enter to the TV's text input whenever the local field fires an editor action.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.KeyEvent;
import android.widget.TextView;

class EnterKeyListener implements TextView.OnEditorActionListener {
    final WifiTv tv;

    EnterKeyListener(WifiTv outerInstance) {
        this.tv = outerInstance;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // actionId and event are ignored; returning false lets the field run its own default
        // action as well.
        tv.getTextInputControl().sendEnter();
        return false;
    }
}
