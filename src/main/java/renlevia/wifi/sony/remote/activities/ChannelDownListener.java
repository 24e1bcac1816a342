/*
 * Click handler that asks the shared RemoteActivity_Sony to send the ChannelDown remote command
 * each time its view is tapped.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;

import app.remote.keys2.RemoteCommand;

class ChannelDownListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    ChannelDownListener(RemoteActivity_Sony activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.sendCommand(RemoteCommand.ChannelDown);
    }
}
