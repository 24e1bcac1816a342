/*
 * Dialog button handler that cancels its dialog, which also fires any cancel listener that dialog
 * has registered.
 */
package renlevia.wifi.sony.remote.activities;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final RemoteActivity_Sony activity;

    CancelClickListener(RemoteActivity_Sony activity) {this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
