/*
 * Click listener that sends the DpadCenter remote command through the activity's sendCommand on
 * each tap.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;

import app.remote.keys2.RemoteCommand;

class DpadCenterClickListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    DpadCenterClickListener(RemoteActivity_Sony myTv) {
        this.activity = myTv;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.sendCommand(RemoteCommand.DpadCenter);
    }
}
