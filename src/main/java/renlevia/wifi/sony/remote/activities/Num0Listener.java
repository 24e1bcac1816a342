/*
 * Click handler that makes the shared RemoteActivity_Sony send the Num0 digit command whenever its
 * view is tapped.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;

import app.remote.keys2.RemoteCommand;

class Num0Listener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    Num0Listener(RemoteActivity_Sony activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.sendCommand(RemoteCommand.Num0);
    }
}
