/*
 * Cancels the device picker from a dialog button and then lets WifiTv run its own cancel handling,
 * in that order.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.content.DialogInterface;

class PickerCancelListener implements DialogInterface.OnClickListener {
    final WifiTv tv;

    PickerCancelListener(final WifiTv wifiTv) {
        this.tv = wifiTv;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.tv.devicePicker.cancelPicker();
        this.tv.onPickerCanceled();
    }
}
