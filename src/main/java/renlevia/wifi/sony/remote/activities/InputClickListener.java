/*
 * Click listener that sends the Input remote command through the activity's sendCommand on each
 * tap.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;

import app.remote.keys2.RemoteCommand;

class InputClickListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    InputClickListener(RemoteActivity_Sony myTv) {
        this.activity = myTv;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.sendCommand(RemoteCommand.Input);
    }
}
