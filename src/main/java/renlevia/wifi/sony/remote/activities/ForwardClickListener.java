/*
 * Click listener that sends the Forward remote command through the activity's sendCommand on every
 * tap.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;

import app.remote.keys2.RemoteCommand;

class ForwardClickListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    ForwardClickListener(RemoteActivity_Sony myTv) {
        this.activity = myTv;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.sendCommand(RemoteCommand.Forward);
    }
}
