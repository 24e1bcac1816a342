/*
 * Click handler that makes the shared RemoteActivity_Sony send the Exit remote command whenever
 * its view is tapped.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;

import app.remote.keys2.RemoteCommand;

class ExitListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    ExitListener(RemoteActivity_Sony activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.sendCommand(RemoteCommand.Exit);
    }
}
