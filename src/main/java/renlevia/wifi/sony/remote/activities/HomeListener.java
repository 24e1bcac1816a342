/*
 * Click handler that makes the shared RemoteActivity_Sony send the Home remote command whenever
 * its view is tapped.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;

import app.remote.keys2.RemoteCommand;

class HomeListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    HomeListener(RemoteActivity_Sony activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.sendCommand(RemoteCommand.Home);
    }
}
