/*
 * Dialog button handler that sends the trimmed pairing-field text as the pairing key to the
 * gallery activity's static connectedDevice, then hides the keyboard.
 */
package renlevia.wifi.sony.remote.activities;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class PairingKeyClickListener implements DialogInterface.OnClickListener {

    final BrowseGallerySony activity;
    final EditText text;
    final InputMethodManager manager;

    PairingKeyClickListener(BrowseGallerySony activity, EditText text, InputMethodManager manager) {
        this.activity = activity;
        this.text = text;
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no connected device nothing is sent and the keyboard stays up.
        if (BrowseGallerySony.connectedDevice != null) {
            String code = text.getText().toString().trim();
            BrowseGallerySony.connectedDevice.sendPairingKey(code);
            manager.hideSoftInputFromWindow(text.getWindowToken(), 0);
        }
    }
}
