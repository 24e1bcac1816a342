/*
 * Dialog button handler that cancels the gallery activity's device picker, then calls its
 * showPairingIfNeeded, in that order.
 */
package renlevia.wifi.sony.remote.activities;

import android.content.DialogInterface;

class CancelPickerClickListener implements DialogInterface.OnClickListener {

    final BrowseGallerySony activity;

    CancelPickerClickListener(BrowseGallerySony activity) {this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.devicePicker.cancelPicker();
        activity.showPairingIfNeeded();
    }
}
