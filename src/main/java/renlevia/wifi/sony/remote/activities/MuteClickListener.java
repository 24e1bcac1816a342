/*
 * Click listener that sends the Mute remote command through the activity on each tap.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;

import app.remote.keys2.RemoteCommand;

class MuteClickListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    MuteClickListener(RemoteActivity_Sony myTv) {
        this.activity = myTv;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The test is true whether the box is checked or not, so every click sends Mute.
        if (this.activity.muteCheckBox.isChecked() || !this.activity.muteCheckBox.isChecked()) {
            this.activity.sendCommand(RemoteCommand.Mute);
        }
    }
}
