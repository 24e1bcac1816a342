/*
 * Touch listener shared by the two volume buttons; it tells them apart by view id and sends
 * VolumeDown or VolumeUp.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.view.MotionEvent;
import android.view.View;
import app.remote.Ids;
import app.remote.keys.KeyCode;

class VolumeTouchListener implements View.OnTouchListener {

    final RemoteActivity_Android activity;

    VolumeTouchListener(RemoteActivity_Android remoteActivity_android) {
        this.activity = remoteActivity_android;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        // Only ACTION_DOWN sends a key, so a press held down sends one step. Returning false does
        // not consume the event, which leaves the view's own touch handling running.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Views with any other id send nothing.
        if (id == Ids.volume_down_android) {
            RemoteActivity_Android.sendKeyCode(this.activity, KeyCode.VolumeDown.getKeyCode());
        } else if (id == Ids.volume_up_android) {
            RemoteActivity_Android.sendKeyCode(this.activity, KeyCode.VolumeUp.getKeyCode());
        }
        return false;
    }
}
