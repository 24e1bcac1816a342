/*
 * Sends the code typed into the pairing dialog to the selected device. DeviceEventListener shows
 * this dialog for PIN or mixed pairing.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class PairingKeySubmitListener implements DialogInterface.OnClickListener {
    final WifiTv tv;
    final EditText input;
    final InputMethodManager inputMethodManager;

    PairingKeySubmitListener(final WifiTv wifiTv, final EditText input, final InputMethodManager inputMethodManager) {
        this.tv = wifiTv;
        this.input = input;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // With no device selected, nothing is sent and the keyboard is left open. Surrounding
        // spaces are trimmed, so " 1234 " is sent as "1234".
        if (WifiTv.selectedDevice != null) {
            final String value = this.input.getText().toString().trim();
            WifiTv.selectedDevice.sendPairingKey(value);
            this.inputMethodManager.hideSoftInputFromWindow(this.input.getWindowToken(), 0);
        }
    }
}
