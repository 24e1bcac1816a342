/*
 * Click listener for the mute control: it reads the activity's muteCheckBox and passes the
 * KeyCode.Mute code to RemoteActivity_Android.sendKeyCode.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.view.View;
import app.remote.keys.KeyCode;

class MuteClick implements View.OnClickListener {
    final RemoteActivity_Android activity;

    MuteClick(RemoteActivity_Android remoteActivity_android) {
        this.activity = remoteActivity_android;
    }

    @Override
    public void onClick(View v) {
        // The condition holds whether or not the box is ticked, so every click sends Mute.
        if (this.activity.muteCheckBox.isChecked() || !this.activity.muteCheckBox.isChecked()) {
            RemoteActivity_Android.sendKeyCode(this.activity, KeyCode.Mute.getKeyCode());
        }
    }
}
