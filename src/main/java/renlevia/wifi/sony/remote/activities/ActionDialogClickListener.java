/*
 * Dialog button handler that makes the remote activity request record-audio permission, whatever
 * button index it is given.
 */
package renlevia.wifi.sony.remote.activities;

import android.content.DialogInterface;

class ActionDialogClickListener implements DialogInterface.OnClickListener {

    final RemoteActivity_Sony activity;

    ActionDialogClickListener(RemoteActivity_Sony activity) {this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestRecordAudioPermission();
    }
}
