/*
 * Touch listener shared by the volume buttons. It maps the touched view's id to VolumeUp or
 * VolumeDown and sends it once per press.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.MotionEvent;
import android.view.View;

import app.R;
import app.remote.keys2.RemoteCommand;

class VolumeTouchListener implements View.OnTouchListener {
    final RemoteActivity_Sony activity;

    VolumeTouchListener(RemoteActivity_Sony myTv) {
        this.activity = myTv;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        RemoteCommand cmd;
        if (v.getId() == R.id.volume_DOWN) {
            cmd = RemoteCommand.VolumeDown;
        } else if (v.getId() != R.id.volume_UP) {
            // Other views are not consumed, so their own handling still runs.
            return false;
        } else {
            cmd = RemoteCommand.VolumeUp;
        }
        // Only ACTION_DOWN sends a command, so holding the button does not repeat it. Returning
        // true still consumes the move and up events.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.sendCommand(cmd);
        }
        return true;
    }
}
