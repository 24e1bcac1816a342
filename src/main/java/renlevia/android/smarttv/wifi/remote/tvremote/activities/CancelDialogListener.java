/*
 * Dialog button listener whose click cancels the dialog that raised it, whichever button was
 * pressed.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final RemoteActivity_Android activity;

    CancelDialogListener(RemoteActivity_Android activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
