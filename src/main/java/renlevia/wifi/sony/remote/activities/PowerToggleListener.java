/*
 * Power button handler that alternates through the static counter in RemoteActivity_Sony: counter
 * 0 sends PowerOff, 1 sends WakeUp, 2 PowerOff again, with each click advancing it.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;

import app.remote.keys2.RemoteCommand;

class PowerToggleListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    PowerToggleListener(RemoteActivity_Sony activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.sendCommand(RemoteActivity_Sony.counter % 2 == 0?RemoteCommand.PowerOff:RemoteCommand.WakeUp);
        ++RemoteActivity_Sony.counter;
    }
}
