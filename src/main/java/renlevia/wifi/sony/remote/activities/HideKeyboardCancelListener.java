/*
 * Dialog button handler that cancels the gallery activity's device picker, lets it show pairing if
 * needed, then hides the soft keyboard using the given text field's window.
 */
package renlevia.wifi.sony.remote.activities;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class HideKeyboardCancelListener implements DialogInterface.OnClickListener {

    final BrowseGallerySony activity;
    final InputMethodManager manager;
    final EditText text;

    HideKeyboardCancelListener(BrowseGallerySony activity, InputMethodManager manager, EditText text) {
        this.activity = activity;
        this.manager = manager;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.devicePicker.cancelPicker();
        activity.showPairingIfNeeded();
        manager.hideSoftInputFromWindow(text.getWindowToken(), 0);
    }
}
