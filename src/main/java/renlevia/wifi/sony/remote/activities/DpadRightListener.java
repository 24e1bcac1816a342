/*
 * Click handler that makes the shared RemoteActivity_Sony send the Right d-pad command whenever
 * its view is tapped.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;

import app.remote.keys2.RemoteCommand;

class DpadRightListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    DpadRightListener(RemoteActivity_Sony activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.sendCommand(RemoteCommand.Right);
    }
}
