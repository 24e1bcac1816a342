/*
 * Dialog button listener that, for any button it is attached to, asks the activity to request the
 * record-audio permission.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final RemoteActivity_Android activity;

    DialogConfirmListener(RemoteActivity_Android activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.requestRecordAudioPermission();
    }
}
