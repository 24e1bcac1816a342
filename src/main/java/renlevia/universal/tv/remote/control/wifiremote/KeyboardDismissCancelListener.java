/*
 * Handles the cancel button of a dialog that has a text field. It cancels the device picker, then
 * lets WifiTv run its own cancel handling, then hides the soft keyboard using the input's window
 * token. These are the same steps PickerCancelListener takes, plus closing the keyboard.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class KeyboardDismissCancelListener implements DialogInterface.OnClickListener {
    final WifiTv tv;
    final InputMethodManager inputMethodManager;
    final EditText input;

    KeyboardDismissCancelListener(final WifiTv wifiTv, final InputMethodManager inputMethodManager, final EditText input) {
        this.tv = wifiTv;
        this.inputMethodManager = inputMethodManager;
        this.input = input;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.tv.devicePicker.cancelPicker();
        this.tv.onPickerCanceled();
        this.inputMethodManager.hideSoftInputFromWindow(this.input.getWindowToken(), 0);
    }
}
