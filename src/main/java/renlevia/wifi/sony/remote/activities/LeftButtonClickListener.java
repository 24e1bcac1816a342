/*
 * Click handler that sends the Left remote command through the activity, whichever view was
 * clicked.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;

import app.remote.keys2.RemoteCommand;

class LeftButtonClickListener implements View.OnClickListener {

    final RemoteActivity_Sony activity;

    LeftButtonClickListener(RemoteActivity_Sony activity) {this.activity = activity;}

    public void onClick(View v) {
        activity.sendCommand(RemoteCommand.Left);
    }
}
